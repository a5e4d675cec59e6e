/*
 * Second sign-in step, where the user types the code they received and the screen posts it to the
 * server for checking. An empty field shows an inline error and sends nothing. On a successful
 * reply the stored "otp" entry is removed from the sign-in preference file, the dashboard opens
 * and this screen finishes. A rejected reply or a network error shows a toast and keeps the user
 * here to retry.
 */
package drarenia.jds.com.drmihazc.pages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import drarenia.jds.com.drmihazc.R;
import drarenia.jds.com.drmihazc.models.CheckOtpss;
import drarenia.jds.com.drmihazc.network.ApiDataPoster;
import drarenia.jds.com.drmihazc.network.ApplicationApi;
import drarenia.jds.com.drmihazc.util.Apiurl;

public class OtpActivity extends AppCompatActivity implements View.OnClickListener {
Button submit;
EditText otps;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        submit=(Button)findViewById(R.id.submit);
        otps=(EditText)findViewById(R.id.otps);
submit.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
       if(view.getId()==R.id.submit)
       {
           // Blank input is stopped before any request is made. Input made only of spaces is not
           // equal to "", so it is sent as typed.
           if(otps.getText().toString().equals(""))
           {
               otps.setError("Please enter otp");
           }
           else {
               checkOtp();
           }
       }
    }
    private void checkOtp() {
        ApiDataPoster<CheckOtpss> postData = new ApiDataPoster<CheckOtpss>(Apiurl.checkotp, CheckOtpss.class, new Response.Listener<CheckOtpss>() {
            @Override
            public void onResponse(CheckOtpss answer) {
                if (answer.getSuccess().equals("200") || answer.getMessage().equals("Success"))
                {
                    // Uses the file named by Signin.MYPREFRENCES, so this name has to match the
                    // file the sign-in screen writes to.
                    SharedPreferences sharedPref = getSharedPreferences(Signin.MYPREFRENCES, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    // Removes only the "otp" key and leaves other stored values in place. commit
                    // writes the change before the dashboard starts.
                    editor.remove("otp");
                    editor.commit();
                    Intent intent=new Intent(OtpActivity.this,DashBoardActivity.class);
                    startActivity(intent);
                    // Finishing means that pressing back from the dashboard does not return to
                    // code entry.
                    finish();
                }
                else {
                    Toast.makeText(OtpActivity.this, "Mobile number is not register", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(OtpActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }, getRequestParams());
        ApplicationApi.getRequestQueue().add(postData);

    }
    /**
     * Only the typed code is sent, and it is read from the field at the moment the request is
     * built.
     */
    private HashMap<String, String> getRequestParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("otp",otps.getText().toString());
        return params;
    }
}
