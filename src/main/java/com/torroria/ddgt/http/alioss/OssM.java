/*
 * Uploads a local file to the OSS bucket and reports the object's public URL, and offers an
 * image-compression stream to run before an upload. uploadFileToAliyun wraps a blocking put in an
 * Observable that is passed to doHttp, and delivers the URL to the caller's RequestResultCallBack.
 * The Context given to the constructor feeds both the OSS client and Luban, and destroyAllTask
 * clears it.
 */
package com.torroria.ddgt.http.alioss;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.lorvelin.mvp.module.BaseMImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import me.shaohui.advancedluban.Luban;

public class OssM extends BaseMImpl {
    private Context mContext;
    public OssM(Context context){
        mContext=context;
    }



    public void uploadFileToAliyun(String objectKey,String uploadFilePath,RequestResultCallBack<String> callBack){
        Observable observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Does nothing if the subscriber has already disposed. Each subscription builds a
                // new client and credential provider, but tokens are still shared through the
                // provider's static cache.
                if (e != null && !e.isDisposed()) {
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(5 * 1000); // 连接超时
                    conf.setSocketTimeout(5 * 1000); // socket超时
                    conf.setMaxConcurrentRequest(2); // 最大并发请求数
                    conf.setMaxErrorRetry(1); // 失败后最大重试次数
                    // The endpoint follows the backend setting and may be an IP host: the SDK then needs the Host header given.
                    conf.setIpWithHeader(android.net.Uri.parse(OSSAuthProvider.END_POINT).getAuthority());
                    OSSAuthProvider credentialProvider = new OSSAuthProvider();
                    OSS oss = new OSSClient(mContext, OSSAuthProvider.END_POINT, credentialProvider, conf);
                    String fullObjectKey=OSSAuthProvider.IMAGE_PATH+objectKey;
                    PutObjectRequest put = new PutObjectRequest(OSSAuthProvider.BUCKET, fullObjectKey, uploadFilePath);
                    // putObject blocks until the upload ends; an exception thrown here ends the
                    // Observable with onError instead of emitting a URL.
                    oss.putObject(put);
                    // The URL is built locally from the key rather than returned by OSS: objectKey
                    // "a.jpg" gives TORRORIA_OSS_SERVER_URL + "/WHB/Albums/a.jpg".
                    String url=OSSAuthProvider.TORRORIA_OSS_SERVER_URL+"/"+put.getObjectKey();
                    e.onNext(url);
                    e.onComplete();

                }
            }
        });

        doHttp(observable, new BaseResponse<String>() {
            @Override
            public void onNext(String url) {
                // Only emitted URLs reach this override, which reports them as a success with a
                // null third argument.
                if (callBack!=null)
                    callBack.onResult(true,url,null);
            }
        }.bindCallBack(callBack));
    }




    /**
     * Returns a lazy stream that recompresses the image to JPEG within 1080x1920 and a size limit
     * of 700, using Luban's third gear. Nothing runs until subscription, and at that point the
     * Disposable is handed to getNet().addSubscribe.
     */
    public Observable<File> getCompressObservable(File file){
        return Luban.compress(mContext, file)
                .setMaxSize(700)
                .setMaxHeight(1920)
                .setMaxWidth(1080)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .putGear(Luban.THIRD_GEAR)
                .asObservable()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getNet().addSubscribe(disposable);
                    }
                });
    }

    @Override
    public void destroyAllTask() {
        // Drops the Context reference before the base teardown so this model does not keep it
        // alive.
        mContext = null;
        super.destroyAllTask();
    }
}
