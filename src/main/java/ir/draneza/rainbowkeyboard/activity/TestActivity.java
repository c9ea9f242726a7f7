/*
 * Shows the activity_test layout and nothing else; it keeps no state and attaches no listeners.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.draneza.rainbowkeyboard.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
