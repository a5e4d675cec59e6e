/*
 * Contact screen whose web text view, when tapped, opens a fixed web page through an ACTION_VIEW
 * intent. The system chooses which app handles the page.
 */
package drarenia.jds.com.drmihazc.pages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import drarenia.jds.com.drmihazc.R;

public class ContactUsActivity extends AppCompatActivity {
TextView webs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        webs=(TextView)findViewById(R.id.webs);
        webs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri webpage = Uri.parse("http://pediatric-care.example");
                // This is an implicit intent, so if no installed app can handle the address,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });
    }
}
