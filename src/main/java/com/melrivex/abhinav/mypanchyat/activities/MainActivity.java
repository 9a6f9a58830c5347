package com.melrivex.abhinav.mypanchyat.activities;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Launcher. Closes at once when CouncilInDepth's back sends the EXIT extra. Otherwise it puts the
 * shipped master data in place and opens the dashboard, the OTP screen or the first registration
 * screen, as the stored registration state says.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set to 102 by ElecionMasterAdepter's onUpgrade: the shipped master data changed and is loaded
     * again.
     */
    public static int checkVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            return;
        }
        loadMasterData();

        EzmcAdapter adapter = new EzmcAdapter(this);
        Class<?> next;
        if (adapter.isOTPverified() == 1) {
            next = CouncilInDepth.class;
        } else if (adapter.getStatusOfOTP() == 1) {
            next = OTP.class;
        } else {
            next = WelcomeActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }

    /**
     * getAllState opens the database through its helper first, which creates the tables or runs
     * onUpgrade, so checkVersion is up to date when it is read. The master tables are emptied and
     * filled from the asset's INSERT lines in one transaction. Villages are left alone.
     */
    private void loadMasterData() {
        boolean empty = new ElecionMasterAdepter(this).getAllState().isEmpty();
        if (!empty && checkVersion != 102) {
            return;
        }
        SQLiteDatabase db = openOrCreateDatabase("ELECTIONMASTER_DTLS.db", MODE_PRIVATE, null);
        db.beginTransaction();
        try {
            for (String table : new String[]{ElecionMasterAdepter.TABLE_NAME_Role, ElecionMasterAdepter.TABLE_NAME_Department,
                    ElecionMasterAdepter.TABLE_NAME_Samiti, ElecionMasterAdepter.TABLE_NAME_GRAM_MASTER,
                    ElecionMasterAdepter.TABLE_NAME_GramPanchayatInfo}) {
                db.delete(table, null, null);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("ELECTIONMASTER_DTLS.sql"), "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("INSERT")) {
                    db.execSQL(line);
                }
            }
            reader.close();
            db.setTransactionSuccessful();
            checkVersion = 0;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
}
