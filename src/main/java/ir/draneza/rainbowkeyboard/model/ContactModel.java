/*
 * Carries one contact message as a plain bean: a mail address, a title, the content and a user
 * code, each with its own getter and setter.
 */
package ir.draneza.rainbowkeyboard.model;

public class ContactModel {

    static final String TAG = ContactModel.class.getName();

    /**
     * All four fields start as empty strings, so a new instance reads "" rather than null; the
     * setters store null as given and replace that default.
     */
    String contactsMail = "", contactsTitle = "", contactsContent = "", contactsUserCode = "";

    public String getContactsContent() {
        return contactsContent;
    }

    public String getContactsMail() {
        return contactsMail;
    }

    public String getContactsTitle() {
        return contactsTitle;
    }

    public String getContactsUserCode() {
        return contactsUserCode;
    }

    public void setContactsContent(String contactsContent) {
        this.contactsContent = contactsContent;
    }

    public void setContactsMail(String contactsMail) {
        this.contactsMail = contactsMail;
    }

    public void setContactsTitle(String contactsTitle) {
        this.contactsTitle = contactsTitle;
    }

    public void setContactsUserCode(String contactsUserCode) {
        this.contactsUserCode = contactsUserCode;
    }

    @Override
    public String toString() {
        // Lists the content first, which differs from the order in which the fields are declared.
        return "ContactModel{" +
                "contactsContent='" + contactsContent + '\'' +
                ", contactsMail='" + contactsMail + '\'' +
                ", contactsTitle='" + contactsTitle + '\'' +
                ", contactsUserCode='" + contactsUserCode + '\'' +
                '}';
    }
}
