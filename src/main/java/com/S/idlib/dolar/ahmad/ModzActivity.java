package com.S.idlib.dolar.ahmad;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from HomeActivity. Its screen is not part of this source, so it opens empty.
 */
public class ModzActivity extends AppCompatActivity {
}
