// Stand-in for AdvancedLuban (me.shaohui.advancedluban.Luban), which no registry here serves: scales the image
// down to the largest width and height given and re-encodes it in the format given, lowering the quality
// until the file fits the size given (in KB), and emits the new file (in the app's cache) from an RxJava 2
// Observable, the work done on the io scheduler and the file delivered on the main thread.
// Written from the app's calls.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class Luban {

    /** The gear that compresses to the limits set on the builder, the one the app uses. */
    public static final int THIRD_GEAR = 3;

    private final Context mContext;
    private final File mFile;
    private int mMaxSize;
    private int mMaxWidth;
    private int mMaxHeight;
    private Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
    private int mGear = THIRD_GEAR;

    private Luban(Context context, File file) {
        mContext = context;
        mFile = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context.getApplicationContext() != null ? context.getApplicationContext() : context, file);
    }

    /** Largest file size in KB; 0 for none. */
    public Luban setMaxSize(int size) {
        mMaxSize = size;
        return this;
    }

    public Luban setMaxWidth(int width) {
        mMaxWidth = width;
        return this;
    }

    public Luban setMaxHeight(int height) {
        mMaxHeight = height;
        return this;
    }

    public Luban setCompressFormat(Bitmap.CompressFormat format) {
        mFormat = format;
        return this;
    }

    /** THIRD_GEAR, the only gear, compresses to the limits set above. */
    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public Observable<File> asObservable() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compressNow();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private File compressNow() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + mFile);
        }
        int maxWidth = mMaxWidth > 0 ? mMaxWidth : bounds.outWidth;
        int maxHeight = mMaxHeight > 0 ? mMaxHeight : bounds.outHeight;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + mFile);
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(mFormat, quality, bytes);
        while (mMaxSize > 0 && bytes.size() > mMaxSize * 1024 && quality > 10 && mFormat != Bitmap.CompressFormat.PNG) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(mFormat, quality, bytes);
        }
        bitmap.recycle();

        File dir = new File(mContext.getCacheDir(), "luban");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String ext = mFormat == Bitmap.CompressFormat.PNG ? ".png" : mFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File out = new File(dir, System.currentTimeMillis() + ext);
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out;
    }
}
