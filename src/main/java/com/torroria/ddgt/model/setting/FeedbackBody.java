/*
 * Request body for user feedback with content, contact and user id.
 */
package com.torroria.ddgt.model.setting;

public class FeedbackBody {
    private String content;
    private String contact;
    private String userId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
