/*
 * Screen that only inflates the doctor profile layout, with no logic or listeners of its own.
 */
package drarenia.jds.com.drmihazc.pages;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import drarenia.jds.com.drmihazc.R;

public class Drprofile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drprofile);
    }
}
