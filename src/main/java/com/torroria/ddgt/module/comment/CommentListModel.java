/*
 * Holds the response body for comment lists: a state string, a message and a list of CommentsBean.
 * Each CommentsBean carries one comment. Its name and content getters replace null with "", which
 * the row holder relies on for its placeholders. compareTo orders beans by commentTime, first
 * turning a dashed date text into a number string through DateTimeUtils.getTime so that both time
 * formats can be compared as longs.
 */
package com.torroria.ddgt.module.comment;

import com.lorvelin.util.DateTimeUtils;

import java.util.List;

public class CommentListModel {

    /**
     * CommentDataController treats "1" as success; any other value, null included, is a failure.
     */
    private String state;
    private String message;
    /**
     * May be null; the presenter forwards it to the view without checking.
     */
    private List<CommentsBean> comments;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public static class CommentsBean implements Comparable<CommentsBean> {

        private String id;
        private String commentName;
        private String commentContent;
        private String commentStart;
        private String commentArrive;
        private String commentGoodsName;
        private double commentWeight;
        /**
         * Either dashed date text in the pattern below or a plain number string. Both the holder
         * and compareTo choose between the two forms by looking for "-".
         */
        private String commentTime;
        private double commentScore;
        /**
         * reply and time are typed Object and are not read anywhere in this class.
         */
        private Object reply;
        private Object time;
        /**
         * The format used to parse dashed commentTime values in compareTo.
         */
        private final String pattern="yyyy-MM-dd HH:mm:ss";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommentName() {
            // Returns "" instead of null, so callers can compare with "" safely.
            return commentName==null?"":commentName;
        }

        public void setCommentName(String commentName) {
            this.commentName = commentName;
        }

        public String getCommentContent() {
            // Same null-to-empty rule as getCommentName.
            return commentContent==null?"":commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCommentStart() {
            return commentStart;
        }

        public void setCommentStart(String commentStart) {
            this.commentStart = commentStart;
        }

        public String getCommentArrive() {
            return commentArrive;
        }

        public void setCommentArrive(String commentArrive) {
            this.commentArrive = commentArrive;
        }

        public String getCommentGoodsName() {
            return commentGoodsName;
        }

        public void setCommentGoodsName(String commentGoodsName) {
            this.commentGoodsName = commentGoodsName;
        }

        public double getCommentWeight() {
            return commentWeight;
        }

        public void setCommentWeight(double commentWeight) {
            this.commentWeight = commentWeight;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public double getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(double commentScore) {
            this.commentScore = commentScore;
        }

        public Object getReply() {
            return reply;
        }

        public void setReply(Object reply) {
            this.reply = reply;
        }

        public Object getTime() {
            return time;
        }

        public void setTime(Object time) {
            this.time = time;
        }

        // Newest comments first; times are either formatted dates or millisecond strings
        @Override
        public int compareTo(CommentsBean o) {
            String t1 = commentTime;
            String t2 = o.commentTime;
            // The result of DateTimeUtils.getTime goes to Long.parseLong below, so it must be a
            // decimal string.
            if (commentTime.contains("-")) {
                t1=DateTimeUtils.getTime(commentTime,pattern);
            }
            if (o.commentTime.contains("-")) {
                t2=DateTimeUtils.getTime(o.commentTime,pattern);
            }
            // Example: t1 "2000" and t2 "1000" give -1, so this bean sorts before o. Equal values
            // give 0, and a smaller t1 gives 1.
            if (Long.parseLong(t1) == Long.parseLong(t2)) {
                return 0;
            }
            if (Long.parseLong(t1) > Long.parseLong(t2)) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
