package net.telrarix.operations.ui.activites;

import android.os.Bundle;
import android.view.View;

import net.telrarix.operations.databinding.ActivityFlipkartFeedbackBinding;
import net.telrarix.operations.modules.BaseActivity;

/**
 * Reminder shown after a delivery for customers that collect feedback: tells the user that the
 * customer will get an SMS about the delivered product (the "product_name" extra) and asks them to
 * remind the customer to answer it. Done closes it; nothing is returned.
 */
public class ActivityFlipkartFeedback extends BaseActivity {
    ActivityFlipkartFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFlipkartFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    void setViews() {
        String productName = null;
        // No extras and a missing "product_name" both fall through to the default below.
        if (intentBundle != null) {
            productName = intentBundle.getString("product_name");
        }
        // Without a product description the message names "the product" instead.
        if (productName == null || productName.trim().length() == 0) {
            productName = "the product";
        }
        // The message is built in code from English text.
        binding.textSms.setText("The customer will receive an SMS asking for feedback on the delivery of "
                + productName + ". Please remind the customer to reply to it.");
        binding.buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so a caller waiting for one gets RESULT_CANCELED.
                finish();
            }
        });
    }
}
