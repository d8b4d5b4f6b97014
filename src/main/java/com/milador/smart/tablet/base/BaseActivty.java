package com.milador.smart.tablet.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The other version's base of its screens. The screens use only the activity's own API.
 */
public class BaseActivty extends AppCompatActivity {
}
