/*
 * Runs a feedback form with email, title and content fields and a send button row. The button's
 * look is driven only by setSendState, which picks among four state codes. sendContact validates
 * every field, builds a ContactModel that carries the device UUID, and hands it to a
 * ContactSendTask. initViews must run before any state change because setSendState touches the
 * views it looks up.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.device.DeviceInfo;
import ir.draneza.rainbowkeyboard.model.ContactModel;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;

public class ContactUsActivity extends AppCompatActivity {

    public final String tag = ContactUsActivity.class.getName();

    Toolbar toolbar;
    TextView contactTextView;
    EditText mailEditText;
    EditText titleEditText;
    EditText contentEditText;
    LinearLayout sendLayout;
    TextView contactText;
    ImageView sendImage;
    ProgressBar sendProgress;
    RelativeLayout sendBottomLayout;
    TextView sendText;

    /**
     * The four state codes only need to be distinct, because setSendState matches them with a
     * switch. Any other value matches no case and leaves the button as it was.
     */
    final int STATE_IDLE = 0;
    final int STATE_SENDING = 3;
    final int STATE_SENT = 1;
    final int STATE_FAILED = 2;

    /**
     * Built when the field is initialised, before onCreate, and only attached to the send row
     * later, in initViews.
     */
    View.OnClickListener sendClickListener = new ContactUsClickListener(this);

    // Updates the send button's look to match the current sending state
    final void setSendState(int state) {
        // Every branch except sending resets the icon resource and hides the progress bar, so the
        // spinner never shows next to an icon.
        switch (state) {
            case STATE_IDLE:
                sendLayout.setClickable(true);
                sendLayout.setBackgroundResource(R.drawable.bg_buttom_corner_selector_blue_lite);
                sendText.setText("ارسال پیام");
                sendBottomLayout.setBackgroundResource(R.drawable.bg_buttom_corner_selector_blue);
                sendImage.setImageResource(R.drawable.ic_send_white);
                sendImage.setVisibility(View.VISIBLE);
                sendImage.setPadding(5, 5, 5, 5);
                sendProgress.setVisibility(View.GONE);
                break;
            case STATE_SENDING:
                // The row stops taking clicks while sending, so repeated taps cannot queue more
                // sends. The icon is hidden rather than changed, so the earlier image stays set
                // underneath.
                sendLayout.setClickable(false);
                sendLayout.setBackgroundResource(R.drawable.bg_buttom_corner_selector_blue_lite);
                sendText.setText("ارسال ... ");
                sendBottomLayout.setBackgroundResource(R.drawable.bg_buttom_corner_selector_blue);
                sendImage.setVisibility(View.GONE);
                sendProgress.setVisibility(View.VISIBLE);
                break;
            case STATE_SENT:
                sendLayout.setClickable(true);
                sendLayout.setBackgroundResource(R.drawable.bg_buttom_corner_selector_blue_lite);
                sendText.setText("ارسال شد");
                sendBottomLayout.setBackgroundResource(R.drawable.bg_buttom_corner_selector_blue);
                sendImage.setImageResource(R.drawable.ic_accept_white);
                sendImage.setVisibility(View.VISIBLE);
                sendImage.setPadding(5, 5, 5, 5);
                sendProgress.setVisibility(View.GONE);
                break;
            case STATE_FAILED:
                sendLayout.setClickable(true);
                sendLayout.setBackgroundResource(R.drawable.bg_buttom_corner_selector_red_lite);
                sendText.setText("ارسال مجدد");
                sendBottomLayout.setBackgroundResource(R.drawable.bg_buttom_corner_selector_red);
                sendImage.setImageResource(R.drawable.ic_close_white);
                sendImage.setVisibility(View.VISIBLE);
                // The close icon gets 12 px padding on each side instead of 5, so it draws smaller
                // inside the same image view.
                sendImage.setPadding(12, 12, 12, 12);
                sendProgress.setVisibility(View.GONE);
                break;
        }
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        contactTextView = (TextView) findViewById(R.id.contact_textView);
        mailEditText = (EditText) findViewById(R.id.mailContact_editText);
        titleEditText = (EditText) findViewById(R.id.titleContact_editText);
        contentEditText = (EditText) findViewById(R.id.contentContact_editText);
        contactText = (TextView) findViewById(R.id.contactText_textView);
        sendImage = (ImageView) findViewById(R.id.sendBottom_imageView);
        sendProgress = (ProgressBar) findViewById(R.id.sendBottom_progressBar);
        sendBottomLayout = (RelativeLayout) findViewById(R.id.sendBottom_relativeLayout);
        sendText = (TextView) findViewById(R.id.sendContact_textView);
        sendLayout = (LinearLayout) findViewById(R.id.sendContact_linearLayout);

        sendLayout.setOnClickListener(sendClickListener);

        // The heading takes focus first, so none of the input fields starts out focused.
        contactTextView.setFocusable(true);
        contactTextView.requestFocus();

        // The body text is placed between the html_header and html_footer resources, and the
        // joined string is parsed by Html.fromHtml, so markup in those resources applies around
        // it.
        String htmlLabel = getResources().getString(R.string.html_header);
        htmlLabel = htmlLabel + "با توجه به این که انتقادات و پیشنهادات شما کاربر گرامی در بهبود عملکرد ما تاثیر موثری ایفا می کنند لذا خواهشمند است نظرات خود را در رابطه با کیبورد رنگین کمان در این قسمت مطرح نمایید";
        htmlLabel = htmlLabel + getResources().getString(R.string.html_footer);
        contactText.setText(Html.fromHtml(htmlLabel));

        // Runs last because it needs every view looked up above.
        setSendState(STATE_IDLE);
    }

    final void sendContact() {
        // If any field fails, nothing is built or sent. The error marks set during validation are
        // all the user sees.
        if (validateInput()) {

            ContactModel model = buildContactModel();
            // The activity is passed as both constructor arguments, and the model is the single
            // execute parameter.
            new ContactSendTask(this, this).execute(model);

        }
    }

    private boolean validateInput() {
        boolean result = true;


        // Old errors are cleared first, so a field the user has since corrected loses its mark
        // even when another field still fails.
        mailEditText.setError(null);
        titleEditText.setError(null);
        contentEditText.setError(null);

        String email = mailEditText.getText().toString();

        String VALID_EMAIL_ADDRESS_REGEX =
                "^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";

        // The checks are not short-circuited: all three run, so every bad field shows its own
        // error in one pass.
        if (!email.matches(VALID_EMAIL_ADDRESS_REGEX)) {
            mailEditText.setError("پست الکترونیک خود را وارد کنید");
            result = false;
        }

        // Trimming makes a title made only of spaces count as empty.
        if (titleEditText.getText().toString().trim().length() <= 0) {
            titleEditText.setError("عنوان یا مو ضوع را وارد کنید");
            result = false;
        }

        // The empty branch means non-blank content passes; blank or whitespace-only content gets
        // the error.
        if (contentEditText.getText().toString().trim().length() > 0) {

        } else {
            contentEditText.setError("محتوی را وارد کنید");
            result = false;
        }

        return result;
    }

    private ContactModel buildContactModel() {

        ContactModel model = new ContactModel();
        DeviceInfo deviceInfo = new DeviceInfo(this);

        // The untrimmed text is stored, so spaces that validation ignored are still sent.
        model.setContactsMail(mailEditText.getText().toString());
        model.setContactsTitle(titleEditText.getText().toString());
        model.setContactsContent(contentEditText.getText().toString());
        model.setContactsUserCode(deviceInfo.getUuid());

        return model;
    }

    @Override
    public void finish() {
        // super.finish runs first, then the slide helper is applied to the closing activity.
        super.finish();
        AnimationHelper.slideLeftIn(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so it leaves like the back key; other items
            // are left to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

}
