package com.torroria.ddgt.module.message_center;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's messages (state "1" is success); state of a message: 0 unread, 1 read.
 */
public class MessageListModel {
    private String state;
    private String message;
    private List<MessageListBean> messageList;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public static class MessageListBean implements Parcelable {
        private int state;
        private String fromWho;
        private String content;
        private String sendTime;
        private Message message;

        public MessageListBean() {
        }

        protected MessageListBean(Parcel in) {
            state = in.readInt();
            fromWho = in.readString();
            content = in.readString();
            sendTime = in.readString();
            message = in.readParcelable(Message.class.getClassLoader());
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getFromWho() {
            return fromWho;
        }

        public String getContent() {
            return content;
        }

        public String getSendTime() {
            return sendTime;
        }

        public Message getMessage() {
            return message;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(state);
            dest.writeString(fromWho);
            dest.writeString(content);
            dest.writeString(sendTime);
            dest.writeParcelable(message, flags);
        }

        public static final Creator<MessageListBean> CREATOR = new Creator<MessageListBean>() {
            @Override
            public MessageListBean createFromParcel(Parcel in) {
                return new MessageListBean(in);
            }

            @Override
            public MessageListBean[] newArray(int size) {
                return new MessageListBean[size];
            }
        };
    }

    public static class Message implements Parcelable {
        private Integer operateType;
        private String orderId;

        public Message() {
        }

        protected Message(Parcel in) {
            operateType = (Integer) in.readValue(Integer.class.getClassLoader());
            orderId = in.readString();
        }

        public Integer getOperateType() {
            return operateType;
        }

        public String getOrderId() {
            return orderId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(operateType);
            dest.writeString(orderId);
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
    }
}
