/*
 * Holds one notification's title, text, image URL and numeric id for the code that builds or shows
 * it; fields are set and read through plain accessors and nothing is validated.
 */
package ir.draneza.rainbowkeyboard.model;

public class NotificationModel {

    static final String TAG = NotificationModel.class.getName();
    String notificationTitle, notificationText, notificationImageURL;
    /**
     * The id defaults to 0 and the strings to null until they are set; the class has no toString,
     * so logging it prints the default Object form.
     */
    int notificationID;

    public int getNotificationID() {
        return notificationID;
    }

    public String getNotificationImageURL() {
        return notificationImageURL;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationID(int notificationID) {
        this.notificationID = notificationID;
    }

    public void setNotificationImageURL(String notificationImageURL) {
        this.notificationImageURL = notificationImageURL;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }
}
