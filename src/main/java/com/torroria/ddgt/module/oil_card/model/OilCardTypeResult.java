/*
 * Result of a query for oil card types: a lowest value, a state and message, and a list of
 * OilTypeEntity items. Each entry carries image paths, a name, a remark, an id, a state and a
 * local isCheck flag changed through setCheck. Entries implement Parcelable so they can be passed
 * in a Bundle or Intent. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.torroria.ddgt.module.oil_card.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OilCardTypeResult {
    /**
     * Defaults to 0.0 when never set, which looks the same as a real zero.
     */
    private double lowest;
    private String state;
    private String message;
    private List<OilTypeEntity> oilType;

    public double getLowest() {
        return lowest;
    }

    public void setLowest(double lowest) {
        this.lowest = lowest;
    }

    public void setOilType(List<OilTypeEntity> oilType) {
        this.oilType = oilType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<OilTypeEntity> getOilType() {
        return oilType;
    }

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Declared static, so CREATOR can build entries without an outer OilTypeEntity result object.
     */
    public static class OilTypeEntity implements Parcelable {
        /**
         * Written into the Parcel along with the other fields, so a checked state survives being
         * passed between components.
         */
        private boolean isCheck;

        public String getBuyCardBannerImg() {
            return buyCardBannerImg;
        }

        public void setBuyCardBannerImg(String buyCardBannerImg) {
            this.buyCardBannerImg = buyCardBannerImg;
        }

        private String oilImg;//图标

        private String backgroundImg; // 背景图
        private String name; //油卡名称
        private String remark; //描述
        private int id;
        private int state;
        private String bannerImg; //首页banner

        private String buyCardBannerImg;



        /**
         * Reads in exactly the order writeToParcel writes: four strings, two ints, bannerImg, the
         * isCheck byte, then buyCardBannerImg. Adding, removing or reordering a field on only one
         * side shifts every later read and corrupts the rebuilt object.
         */
        protected OilTypeEntity(Parcel in) {
            oilImg = in.readString();
            backgroundImg = in.readString();
            name = in.readString();
            remark = in.readString();
            id = in.readInt();
            state = in.readInt();
            bannerImg = in.readString();
            // Any non-zero byte reads as true. writeToParcel only ever writes 1 or 0.
            isCheck = in.readByte() != 0;
            buyCardBannerImg = in.readString();
        }

        /**
         * Android finds this public static field by the name CREATOR and uses it to rebuild single
         * entries and arrays of entries from a Parcel.
         */
        public static final Creator<OilTypeEntity> CREATOR = new Creator<OilTypeEntity>() {
            @Override
            public OilTypeEntity createFromParcel(Parcel in) {
                return new OilTypeEntity(in);
            }

            @Override
            public OilTypeEntity[] newArray(int size) {
                return new OilTypeEntity[size];
            }
        };

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setOilImg(String oilImg) {
            this.oilImg = oilImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public String getOilImg() {
            return oilImg;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        /**
         * No-arg constructor for ordinary creation and for libraries that instantiate by
         * reflection. It leaves the strings null, the ints zero and isCheck false.
         */
        public OilTypeEntity() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.oilImg);
            dest.writeString(this.backgroundImg);
            dest.writeString(this.name);
            dest.writeString(this.remark);
            dest.writeInt(this.id);
            dest.writeInt(this.state);
            dest.writeString(this.bannerImg);
            // The flag is written as a single byte, 1 for true and 0 for false, matching the != 0
            // test in the Parcel constructor.
            dest.writeByte((byte) (isCheck ? 1 : 0));
            dest.writeString(this.buyCardBannerImg);
        }
    }
}
