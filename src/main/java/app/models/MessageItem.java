package app.models;

/**
 * One row of a chat list (a chat from NotificationDatabase.queryByApp) or of the messages screen
 * (a row of WhatsApp_Notifcation). Loaders fill, and adapters and their listeners read, one field
 * per value.
 */
public final class MessageItem {
    // A chat: its notification key, name, picture, last message, time and unread status ("new").
    public String userId;
    public String userName;
    public byte[] icon;
    public String lastMessage;
    public String time;
    public String status;

    // A message: its notify_id, text, time and sender ("sender_number" when there is none).
    public String messageId;
    public String messageText;
    public String messageTime;
    public String messageSender;
}
