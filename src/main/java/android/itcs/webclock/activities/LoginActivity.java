/*
 * Runs a login screen where an on-screen numeric keypad fills an employee ID field and a PIN
 * field, then opens MainActivity with both values. Touching a field sets the isPin flag, and
 * updateText, deleteText and clearText all edit whichever field that flag selects. The login
 * button checks the ID first and then the PIN for emptiness. When isNetworkAvailable is true it
 * sends the stored client id, ID and PIN to the server and routes on the returned status;
 * otherwise it opens MainActivity without a server check.
 */
package android.itcs.webclock.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.itcs.webclock.R;
import android.itcs.webclock.commons.AppDelegate;
import android.itcs.webclock.commons.Utils;
import android.itcs.webclock.databinding.ActivityLoginBinding;
import android.itcs.webclock.databinding.ActivityLoginTabletBinding;
import android.itcs.webclock.modules.ClientResp;
import android.itcs.webclock.network.NetworkManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the click listener for every keypad button, so all digit,
 * cancel, clear and login taps arrive in onClick and are dispatched there by view id.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLoginBinding mBinding;
    private ActivityLoginTabletBinding mBindingTablet;
    /**
     * Selects the field the keypad writes to: false means the ID field and true means the PIN
     * field. It starts false, which matches the focus request on the ID field in onCreate.
     */
    private boolean isPin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be assigned before init runs, because init reads its views to attach
        // listeners.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        init();
            mBinding.edtEnterId.requestFocus();
            // When the network check returns true, a dialog is shown on top of the login form, and
            // its button puts focus back on the ID field.
            if(isNetworkAvailable()){
                new AlertDialog.Builder(context)
                        .setTitle("Oops")
                        .setMessage("Punches transmitting please use offline punch form.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mBinding.edtEnterId.requestFocus();
                            }
                        })
                        .show();
            }
    }

    /**
     * For normal screen
     */
    public void init() {
        // While the touch is passed to the field, its input type is TYPE_NULL, so the field takes
        // focus and moves the cursor without opening the soft keyboard. The original type is
        // restored right afterwards, and returning true consumes the event so the default handling
        // does not run a second time.
        mBinding.edtEnterId.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = mBinding.edtEnterId.getInputType();
                mBinding.edtEnterId.setInputType(InputType.TYPE_NULL);
                mBinding.edtEnterId.onTouchEvent(event);
                mBinding.edtEnterId.setInputType(inType);
                // Touching the ID field sends later keypad digits to the ID.
                isPin = false;
                return true;
            }
        });
        mBinding.edtEnterPIN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = mBinding.edtEnterPIN.getInputType();
                mBinding.edtEnterPIN.setInputType(InputType.TYPE_NULL);
                mBinding.edtEnterPIN.onTouchEvent(event);
                mBinding.edtEnterPIN.setInputType(inType);
                // Unlike the ID listener, the PIN listener also moves the cursor to the end of the
                // existing text after the touch.
                mBinding.edtEnterPIN.setSelection(mBinding.edtEnterPIN.getText().length());
                isPin = true;
                return true;
            }
        });
        // Every button below shares this activity as its listener, and onClick tells them apart by
        // getId.
        mBinding.btn0.setOnClickListener(this);
        mBinding.btn1.setOnClickListener(this);
        mBinding.btn2.setOnClickListener(this);
        mBinding.btn3.setOnClickListener(this);
        mBinding.btn4.setOnClickListener(this);
        mBinding.btn5.setOnClickListener(this);
        mBinding.btn6.setOnClickListener(this);
        mBinding.btn7.setOnClickListener(this);
        mBinding.btn8.setOnClickListener(this);
        mBinding.btn9.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnClear.setOnClickListener(this);
        mBinding.btnLogin.setOnClickListener(this);
    }

    /**
     * For Tablet layout
     */
    public void initTablet() {
        // initTablet does the same wiring as init, but on mBindingTablet, so that binding must be
        // assigned before this method is called. Its PIN listener, unlike the phone version, does
        // not move the cursor to the end.
        mBindingTablet.edtEnterId.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = mBindingTablet.edtEnterId.getInputType();
                mBindingTablet.edtEnterId.setInputType(InputType.TYPE_NULL);
                mBindingTablet.edtEnterId.onTouchEvent(event);
                mBindingTablet.edtEnterId.setInputType(inType);
                isPin = false;
                return true;
            }
        });
        mBindingTablet.edtEnterPIN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = mBindingTablet.edtEnterPIN.getInputType();
                mBindingTablet.edtEnterPIN.setInputType(InputType.TYPE_NULL);
                mBindingTablet.edtEnterPIN.onTouchEvent(event);
                mBindingTablet.edtEnterPIN.setInputType(inType);
                isPin = true;
                return true;
            }
        });
        mBindingTablet.btn0.setOnClickListener(this);
        mBindingTablet.btn1.setOnClickListener(this);
        mBindingTablet.btn2.setOnClickListener(this);
        mBindingTablet.btn3.setOnClickListener(this);
        mBindingTablet.btn4.setOnClickListener(this);
        mBindingTablet.btn5.setOnClickListener(this);
        mBindingTablet.btn6.setOnClickListener(this);
        mBindingTablet.btn7.setOnClickListener(this);
        mBindingTablet.btn8.setOnClickListener(this);
        mBindingTablet.btn9.setOnClickListener(this);
        mBindingTablet.btnCancel.setOnClickListener(this);
        mBindingTablet.btnClear.setOnClickListener(this);
        mBindingTablet.btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Digit buttons append their character to the active field through updateText, Clear
        // empties the active field, and Login runs validation followed by either the server check
        // or the offline path.
        switch (v.getId()) {
            case R.id.btn0:
                updateText("0");
                break;
            case R.id.btn1:
                updateText("1");
                break;
            case R.id.btn2:
                updateText("2");
                break;
            case R.id.btn3:
                updateText("3");
                break;
            case R.id.btn4:
                updateText("4");
                break;
            case R.id.btn5:
                updateText("5");
                break;
            case R.id.btn6:
                updateText("6");
                break;
            case R.id.btn7:
                updateText("7");
                break;
            case R.id.btn8:
                updateText("8");
                break;
            case R.id.btn9:
                updateText("9");
                break;
            case R.id.btnCancel:
                // Cancel first removes the last character from the active field and then starts
                // AuthActivity.
                deleteText();
                startActivity(new Intent(this,AuthActivity.class));
                break;
            case R.id.btnClear:
                clearText();
                break;
            case R.id.btnLogin:
                // The client id comes from preferences and defaults to an empty string when it was
                // never stored. It is only used in the server request below.
                String clientId =  AppDelegate.getApp().getEditablePrefs().getString("client_id", "");
                // The ID is validated before the PIN. Each dialog's button also resets isPin, so
                // the next keypad digit goes into the field that was reported empty.
                if (mBinding.edtEnterId.getText().toString().equals("")) {
                    new AlertDialog.Builder(context)
                            .setTitle("Oops")
                            .setMessage("ID cannot be empty")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    mBinding.edtEnterId.requestFocus();
                                    isPin = false;
                                }
                            })
                            .show();
                }
                else {
                    String passEmpID = mBinding.edtEnterId.getText().toString();
                    if (mBinding.edtEnterPIN.getText().toString().equals("")) {
                        new AlertDialog.Builder(context)
                                .setTitle("Oops")
                                .setMessage("Pin cannot be empty")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        mBinding.edtEnterPIN.requestFocus();
                                        isPin = true;
                                    }
                                })
                                .show();
                    }
                    else {
                        String passPin = mBinding.edtEnterPIN.getText().toString();
                            if (isNetworkAvailable()) {
                                // The request carries the client id, the ID, the PIN and the
                                // action name "checkLogin". Its result is handled asynchronously
                                // in the callback below, which runs after this click handler has
                                // returned.
                                NetworkManager.get().getLoginInfo(clientId,passEmpID,passPin,"checkLogin").enqueue(new Callback<ClientResp>() {
                                    @Override
                                    public void onResponse(Call<ClientResp> call, Response<ClientResp> response) {
                                        hideProgress();
                                        // Only HTTP 200 reads the body. 401 logs the user out, and
                                        // every other code shows the API error dialog.
                                        if (response.code() == 200) {
                                            ClientResp re=response.body();
                                            if(re.getData().size()>0) {
                                                // The status is the third column (index 2) of the
                                                // first data row, parsed as an integer. For example,
                                                // a first row of ["a", "b", "1"] gives status 1,
                                                // which opens MainActivity with the typed ID and PIN
                                                // as extras. Status 0 shows the access error, status
                                                // 2 shows the employee-info error, and any other
                                                // value shows nothing.
                                                int status = Integer.parseInt(re.getData().get(0).get(2));
                                                if (status == 0) {
                                                    new AlertDialog.Builder(context)
                                                            .setTitle("Oops")
                                                            .setMessage(getString(R.string.err_employee_Access))
                                                            .setPositiveButton(android.R.string.yes, null).show();
                                                } else if (status == 1) {
                                                    Intent i = new Intent(LoginActivity.this, MainActivity.class);
                                                    i.putExtra("EmployeeID", passEmpID);
                                                    i.putExtra("EmployeePIN", passPin);
                                                    startActivity(i);
                                                } else if (status == 2) {
                                                    new AlertDialog.Builder(context)
                                                            .setTitle("Oops")
                                                            .setMessage(getString(R.string.err_employee_info))
                                                            .setPositiveButton(android.R.string.yes, null).show();
                                                }
                                            }
                                            else{
                                                // An empty data list is reported with the same
                                                // employee-info message as status 2.
                                                new AlertDialog.Builder(context)
                                                        .setTitle("Oops")
                                                        .setMessage(getString(R.string.err_employee_info))
                                                        .setPositiveButton(android.R.string.yes, null).show();
                                            }
                                        }
                                        else if (response.code() == 401) {
                                            // Utils.logout receives this activity as its context
                                            // for the logout step.
                                            Utils.logout(LoginActivity.this);
                                        }
                                        else{
                                            new AlertDialog.Builder(context)
                                                    .setTitle("Oops")
                                                    .setMessage(getString(R.string.err_api_issue))
                                                    .setPositiveButton(android.R.string.yes, null).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ClientResp> call, Throwable t) {
                                        // A network or conversion failure prints the throwable and
                                        // then shows the same API error dialog as a non-200,
                                        // non-401 response.
                                        System.out.println(t);
                                        hideProgress();
                                        new AlertDialog.Builder(context)
                                                .setTitle("Oops")
                                                .setMessage(getString(R.string.err_api_issue))
                                                .setPositiveButton(android.R.string.yes, null).show();
                                    }
                                });
                            } else {
                                // Without a network, MainActivity is opened with the ID and PIN
                                // exactly as typed, with no server check, using the same extra
                                // keys as the status 1 path.
                                Intent i = new Intent(this, MainActivity.class);
                                i.putExtra("EmployeeID",passEmpID);
                                i.putExtra("EmployeePIN",passPin);
                                startActivity(i);
                            }
                    }
                }
                break;
        }
    }

    /**
     * Appends the character to the field selected by isPin and puts the cursor after it. For
     * example, with isPin true and the PIN showing "12", pressing 3 sets the PIN to "123" and the
     * selection to 3. If getText returns null, the field is set to the character alone and the
     * cursor goes to position 1.
     */
    public void updateText(String character) {
        if (isPin) {
            if (mBinding.edtEnterPIN.getText() != null) {
                String s = String.format("%s%s", mBinding.edtEnterPIN.getText().toString(), character);
                mBinding.edtEnterPIN.setText(s);
                mBinding.edtEnterPIN.setSelection(s.length());
            } else {
                mBinding.edtEnterPIN.setText(character);
                mBinding.edtEnterPIN.setSelection(1);
            }
        } else {
            if (mBinding.edtEnterId.getText() != null) {
                String s = String.format("%s%s", mBinding.edtEnterId.getText().toString(), character);
                mBinding.edtEnterId.setText(s);
                mBinding.edtEnterId.setSelection(s.length());
            } else {
                mBinding.edtEnterId.setText(character);
                mBinding.edtEnterId.setSelection(1);
            }
        }
    }

    /**
     * Removes the last character of the active field through removeLastCharacter and then moves
     * the cursor to the new end. An empty field stays empty with the cursor at 0.
     */
    public void deleteText() {
        if (isPin) {
            if (mBinding.edtEnterPIN.getText() != null) {
                String s = removeLastCharacter(mBinding.edtEnterPIN.getText().toString());
                mBinding.edtEnterPIN.setText(s);
                mBinding.edtEnterPIN.setSelection(s.length());
            }
        } else {
            if (mBinding.edtEnterId.getText() != null) {
                String s = removeLastCharacter(mBinding.edtEnterId.getText().toString());
                mBinding.edtEnterId.setText(s);
                mBinding.edtEnterId.setSelection(s.length());
            }
        }
    }

    /**
     * Only the field selected by isPin is emptied; the other field keeps its text.
     */
    public void clearText() {
        if (isPin) {
            mBinding.edtEnterPIN.setText("");
            mBinding.edtEnterPIN.setSelection(0);
        } else {
            mBinding.edtEnterId.setText("");
            mBinding.edtEnterId.setSelection(0);
        }
    }

    // Returns the text without its last character
    public String removeLastCharacter(String text) {
        // Null or empty input is returned unchanged, so repeated deletes on an empty field are
        // harmless. For example, "482" becomes "48", and "" stays "".
        if (text != null && text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

}
