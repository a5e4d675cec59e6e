/*
 * Shows the child growth layout and keeps references to its two image views in fields.
 */
package drarenia.jds.com.drmihazc.pages;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import drarenia.jds.com.drmihazc.R;

public class ChildGrowth extends AppCompatActivity {
    ImageView imgs1,imgs2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_growth);
        // These lookups must follow setContentView, because the views exist only once the layout
        // is inflated.
        imgs1=(ImageView)findViewById(R.id.imgs1);
        imgs2=(ImageView)findViewById(R.id.imgs2);
    }
}
