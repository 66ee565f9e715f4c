package ui;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's screens that share the AppCompat theme and its behaviour. */
public class BaseActivity extends AppCompatActivity {
}
