package com.solnovan.IPCAM_P;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The camera screens' base. The screens use only the activity's own API.
 */
public class BaseActivty extends AppCompatActivity {
}
