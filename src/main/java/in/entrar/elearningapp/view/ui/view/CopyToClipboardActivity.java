/*
 * Copies the text from the launching intent's EXTRA_TEXT to the clipboard through
 * Utilsfile.copyToClipboard, then finishes at once without setting any layout.
 */
package in.entrar.elearningapp.view.ui.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.entrar.elearningapp.Utils.Utilsfile;

public class CopyToClipboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getCharSequenceExtra returns null when the extra is absent, and that null is passed on
        // to the copy helper unchanged.
        CharSequence textToCopy = getIntent().getCharSequenceExtra(android.content.Intent.EXTRA_TEXT);

        Utilsfile.copyToClipboard(CopyToClipboardActivity.this, textToCopy);

        finish();
    }

}
