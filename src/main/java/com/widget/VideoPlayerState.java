package com.widget;

public class VideoPlayerState {
    /**
     * Both fields start null, and the setters store any value, null included, without checks.
     */
    private String filename;
    private String messageText;

    // Getter for filename
    public String getFilename() {
        return filename;
    }

    // Setter for filename
    public void setFilename(String filename) {
        this.filename = filename;
    }

    // Getter for message text
    public String getMessageText() {
        return messageText;
    }

    // Setter for message text
    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
