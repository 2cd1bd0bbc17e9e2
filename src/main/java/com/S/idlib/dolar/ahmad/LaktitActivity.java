package com.S.idlib.dolar.ahmad;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from DolarActivity. Its screen is not part of this source, so it opens empty.
 */
public class LaktitActivity extends AppCompatActivity {
}
