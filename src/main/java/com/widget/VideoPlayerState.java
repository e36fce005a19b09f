package com.widget;

// Ovo je javna klasa, dostupna bilo kojem paketu
public class VideoPlayerState {
    /**
     * Both fields start null, and the setters store any value, null included, without checks.
     */
    private String filename; // ğŸ·ï¸ Naziv fajla
    private String messageText; // ğŸ’¬ Tekst poruke

    // ğŸ‘‰ Getter metoda za filename
    public String getFilename() {
        return filename; // Vrati naziv fajla
    }

    // âœï¸ Setter metoda za filename
    public void setFilename(String filename) {
        this.filename = filename; // Postavi novi naziv fajla
    }

    // ğŸ‘‰ Getter metoda za message text
    public String getMessageText() {
        return messageText; // Vrati tekst poruke
    }

    // âœï¸ Setter metoda za message text
    public void setMessageText(String messageText) {
        this.messageText = messageText; // Postavi novi tekst poruke
    }
}
