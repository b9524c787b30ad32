package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.CustomDropDownAdapter;
import net.telrarix.operations.databinding.ActivityCustomDropDownBinding;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;

/**
 * Searchable picker over the "values_list" extra, with "hint_text" as the search hint. A tap
 * returns RESULT_OK with "selected_pos", the row's index in the original list, not in the filtered
 * one.
 */
public class ActivityCustomDropDown extends BaseActivity {

    ActivityCustomDropDownBinding binding;
    CustomDropDownAdapter adapter;

    /**
     * Every value as passed in; the returned position indexes this list.
     */
    ArrayList<String> allValues = new ArrayList<>();

    /**
     * The rows currently shown: allValues filtered by the search text. CustomDropDownAdapter reads
     * it directly.
     */
    public ArrayList<String> mValuesList = new ArrayList<>();

    /**
     * Optional second line per row; no caller passes one, so it stays null and the adapter hides
     * that line.
     */
    public ArrayList<String> mValuesListDipslay;

    /**
     * The value to mark with a tick; no caller passes one, so no row is ticked.
     */
    public String previousValue;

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
        binding = ActivityCustomDropDownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    void setViews() {
        String hint = null;
        if (intentBundle != null) {
            hint = intentBundle.getString("hint_text");
            if (intentBundle.getStringArrayList("values_list") != null) {
                // The list is copied, so filtering never changes the caller's list. A missing
                // extra leaves the list empty and the picker blank.
                allValues = new ArrayList<>(intentBundle.getStringArrayList("values_list"));
            }
        }
        // This is a separate copy. filter replaces mValuesList on each edit, while allValues stays
        // the full list that selectedPos indexes.
        mValuesList = new ArrayList<>(allValues);

        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.customToolBar.toolbar);
        if (hint != null) {
            binding.customToolBar.inputSearch.setHint(hint);
        }

        adapter = new CustomDropDownAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);

        // afterTextChanged runs on every edit, including the clear button's setText(""), which
        // brings back every value.
        binding.customToolBar.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        binding.customToolBar.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.customToolBar.inputSearch.setText("");
            }
        });
    }

    /**
     * Keeps the values that contain the text, ignoring case; blank text shows every value.
     */
    private void filter(String text) {
        String query = text.trim().toLowerCase();
        ArrayList<String> filtered = new ArrayList<>();
        for (String value : allValues) {
            // Null values are kept only for a blank query; any non-blank query skips them.
            if (query.length() == 0 || (value != null && value.toLowerCase().contains(query))) {
                filtered.add(value);
            }
        }
        // The list is replaced, not edited in place. The adapter reads the field, so
        // notifyDataSetChanged is enough for it to show the new rows.
        mValuesList = filtered;
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by CustomDropDownAdapter with the tapped value. Equal values map to the first of them
     * in the original list.
     */
    public void selectedPos(String value) {
        // A result of -1 would mean the value is not in allValues; rows come from a list filtered
        // out of allValues.
        int position = allValues.indexOf(value);
        Intent data = new Intent();
        data.putExtra("selected_pos", position);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Back closes with RESULT_CANCELED and no "selected_pos".
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
