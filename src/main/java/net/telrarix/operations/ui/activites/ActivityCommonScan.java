package net.telrarix.operations.ui.activites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import net.telrarix.operations.R;
import net.telrarix.operations.databinding.ActivityCommonScanBinding;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ScanInterface;

/**
 * Scans or takes a typed code for the entity named by the "ENTITY" extra, under the "TITLE"
 * extra. Proceed returns it as the "CODE" extra with RESULT_OK; with "is_link_scanner" the code is
 * a link instead, opened through an ACTION_VIEW intent, and nothing is returned.
 */
public class ActivityCommonScan extends ActivityScanner {

    ActivityCommonScanBinding scanBinding;
    String entity;
    boolean isLinkScanner;
    String scannedCode;

    /**
     * The last code as the camera decoded it, before ActivityScanner upper-cases it; a link needs
     * its original case. Written from the decoder's thread.
     */
    volatile String rawCameraCode;

    @Override
    protected int getLayoutId() {
        // The layout is set through view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanBinding = ActivityCommonScanBinding.inflate(getLayoutInflater());
        setContentView(scanBinding.getRoot());
        setViews();
    }

    void setViews() {
        String title = null;
        if (intentBundle != null) {
            entity = intentBundle.getString("ENTITY");
            title = intentBundle.getString("TITLE");
            isLinkScanner = intentBundle.getBoolean("is_link_scanner", false);
        }
        if (entity == null) {
            // The default label, also used as the toolbar title when "TITLE" is absent.
            entity = "Code";
        }
        scanBinding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(scanBinding.toolbar.appcompatToolbar);
        scanBinding.toolbar.messageTitle.setText(title != null ? title : entity);
        scanBinding.toolbar.toolBarActionButton.setVisibility(View.GONE);

        scanBinding.waybillNoTv.setText(entity);
        showEmptyLayout();

        scanBinding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceed shows only after a scan, but nothing is returned or opened without a
                // code.
                if (scannedCode == null) {
                    return;
                }
                if (isLinkScanner) {
                    // No result is set for a link; openLink closes the screen only when something
                    // opens the link.
                    openLink(scannedCode);
                } else {
                    Intent data = new Intent();
                    data.putExtra("CODE", scannedCode);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });

        setScannerViews(scanBinding.scannerLyt, new ScanInterface() {
            @Override
            public void onScanSuccess(String code, String inputType) {
                // Blank input is ignored, and any earlier code stays shown.
                if (code == null || code.trim().length() == 0) {
                    return;
                }
                // A link keeps its original case, because paths and queries can be case-sensitive;
                // other codes stay upper-cased.
                scannedCode = isLinkScanner ? originalText(code.trim()) : code.trim();
                showCode();
            }
        });
    }

    @Override
    public void sendScannedCode(String code) {
        // Recorded before the code is handed on, so originalText can find it once the code reaches
        // the listener.
        rawCameraCode = code;
        super.sendScannedCode(code);
    }

    /**
     * Finds the original-case text of an upper-cased code: the typed text (still in the input
     * box while the listener runs) or the camera's raw decode, else the code itself.
     */
    private String originalText(String code) {
        String typed = scanBinding.scannerLyt.inputAwbOne.getText().toString().trim();
        // Compared ignoring case, because the code given to the listener is upper-cased and the
        // typed text is not.
        if (typed.equalsIgnoreCase(code)) {
            return typed;
        }
        // Read once into a local, because the decoder thread may replace the field between the
        // check and the use.
        String raw = rawCameraCode;
        if (raw != null && raw.trim().equalsIgnoreCase(code)) {
            return raw.trim();
        }
        // With no matching source, such as an older camera decode, the upper-cased code is used.
        return code;
    }

    private void showEmptyLayout() {
        scanBinding.emptyLayout.setVisibility(View.VISIBLE);
        scanBinding.detailsLayout.setVisibility(View.GONE);
        scanBinding.bottomButtonLayout.setVisibility(View.GONE);
    }

    private void showCode() {
        scanBinding.emptyLayout.setVisibility(View.GONE);
        scanBinding.detailsLayout.setVisibility(View.VISIBLE);
        scanBinding.waybillNoValueTv.setText(scannedCode);
        scanBinding.bottomButtonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the link to the system as ACTION_VIEW and closes; a link without a scheme and host,
     * or one nothing can open, only shows a toast and keeps the screen open.
     */
    private void openLink(String link) {
        Uri uri = Uri.parse(link).normalizeScheme();
        if (uri.getScheme() == null || uri.getHost() == null || uri.getHost().length() == 0) {
            BaseUtitlity.showToast(mContextActivity, "Invalid link");
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            // Closes only after a handler has been found; otherwise the screen stays open for
            // another scan.
            finish();
        } catch (ActivityNotFoundException e) {
            BaseUtitlity.showToast(mContextActivity, "Invalid link");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every item is consumed, not only Up.
        return true;
    }
}
