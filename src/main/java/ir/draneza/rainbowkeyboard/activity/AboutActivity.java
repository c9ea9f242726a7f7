/*
 * Shows the about screen. onCreate inflates the layout and initViews installs the toolbar as the
 * action bar with an empty title and an up arrow. Each of the three link rows then gets its own
 * click listener built around this activity. Leaving ends in finish, which calls
 * AnimationHelper.slideLeftIn after super.finish.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;

public class AboutActivity extends AppCompatActivity {

    Toolbar toolbar;
    RelativeLayout appLinkLayout;
    RelativeLayout coLinkLayout;
    RelativeLayout likeLinkLayout;

    @Override
    public void finish() {
        super.finish();
        AnimationHelper.slideLeftIn(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        // The up arrow goes through onBackPressed, so it leaves the same way as the back key.
        // Other items go to the superclass, and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar gives the bar installed from the toolbar just above, so these calls
        // must come after setSupportActionBar.
        getSupportActionBar().setTitle("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appLinkLayout = (RelativeLayout) findViewById(R.id.appLink_relativeLayout);
        coLinkLayout = (RelativeLayout) findViewById(R.id.coLink_relativeLayout);
        likeLinkLayout = (RelativeLayout) findViewById(R.id.likeLink_relativeLayout);

        appLinkLayout.setOnClickListener(new AppLinkClickListener(this));
        coLinkLayout.setOnClickListener(new CoLinkClickListener(this));
        likeLinkLayout.setOnClickListener(new AboutMarketClickListener(this));
    }

}
