/*
 * Registers a user by collecting a mobile number and a name, posting them to the registration
 * endpoint and, on success, opening the OTP screen. onClick checks that neither field is empty
 * before login builds the request, and getRequestParams reads both fields when that request is
 * created. The response listener saves the mobile number and the OTP returned by the server in
 * private shared preferences, then starts OtpActivity and finishes this screen. Any other response
 * shows a toast, and a network error shows the error text.
 */
package drarenia.jds.com.drmihazc.pages;

import android.content.Context;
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
import drarenia.jds.com.drmihazc.models.Registration;
import drarenia.jds.com.drmihazc.network.ApiDataPoster;
import drarenia.jds.com.drmihazc.network.ApplicationApi;
import drarenia.jds.com.drmihazc.util.Apiurl;

public class Signin extends AppCompatActivity implements View.OnClickListener {
    EditText mobileno,name;
    Button loginButton;


    /**
     * These are the preference file name and keys that a successful registration is saved under.
     * Any code that reads these values back must use the same strings.
     */
    public static final String MYPREFRENCES = "myprefs";
    public static final String username = "username";
    public static final String otp = "otp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        mobileno=(EditText)findViewById(R.id.mobileno);
        name=(EditText)findViewById(R.id.name);

        loginButton=(Button) findViewById(R.id.login);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the login button is given this listener in onCreate, but the id check keeps other
        // views from triggering login.
        if(v.getId()==R.id.login)
        {
            // Only the first empty field gets an error, because the checks run in order. The text
            // is not trimmed, so a field holding only spaces passes.
            if(mobileno.getText().toString().equals("")){
                mobileno.setError("Please enter mobile number");
            }
            else if(name.getText().toString().equals("")){
                name.setError("Please enter name");
            }
            else
            {
                login();
            }

        }
    }

    private void login() {

        ApiDataPoster request = new ApiDataPoster<Registration>(Apiurl.registration, Registration.class,
                new Response.Listener<Registration>() {
                    @Override public void onResponse(Registration dat) {
                        // Either a "200" code or a "Success" message counts as a successful registration
                        if(dat.getSuccess().equals("200") || dat.getMessage().equals("Success")){
                            // MODE_PRIVATE keeps this preference file readable only by this app.
                            SharedPreferences sharedpreferences = getSharedPreferences(MYPREFRENCES,
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString(username, mobileno.getText().toString());
                            editor.putString(otp, dat.getOtp());
                            // commit writes synchronously, so both values are stored before
                            // OtpActivity is started on the next line.
                            editor.commit();


                            Intent in=new Intent(Signin.this,OtpActivity.class);
                            startActivity(in);
                            // Finishing removes sign-in from the back stack, so pressing back from
                            // the OTP screen does not return here.
                            finish();
                        }
                        else
                        {
                            Toast.makeText(Signin.this, "Mobile number is not register", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError volleyError) {
                // The toast shows the VolleyError's string form, which is the exception class and
                // message.
                Toast.makeText(Signin.this, String.valueOf(volleyError), Toast.LENGTH_SHORT).show();
            }
        }, getRequestParams());
        // Nothing is sent until the request is added to the shared queue. The listeners above run
        // later, when the response or error arrives.
        ApplicationApi.getRequestQueue().add(request);
    }

    /**
     * The keys "mobile" and "name" are the field names the endpoint receives. Both values are read
     * from the inputs at the moment login builds the request.
     */
    private HashMap<String, String> getRequestParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobileno.getText().toString());
        params.put("name", name.getText().toString());

        return params;
    }
}
