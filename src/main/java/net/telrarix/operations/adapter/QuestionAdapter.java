/*
 * Renders each question in the host ActivityQC's questionsList as a row whose input depends on the
 * question type. "Text" shows an edit field, "Image" shows a capture button or the captured photo,
 * and any other type, including null, shows radio options that default to Yes and No. Answers
 * reach the activity in three ways: edit fields are registered in activity.editTextHashMap by
 * position, radio clicks call selectedQuestion, and capture clicks call takephoto. Each row may
 * also show a hint, a nested strip of proof photos run by QuestionProofImageAdapter, and question
 * images taken from a comma-separated string.
 */
package net.telrarix.operations.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;

import net.telrarix.operations.R;
import net.telrarix.operations.datamodels.Question;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.ui.activites.ActivityQC;
import net.telrarix.operations.utility.Utils;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.SimpleViewHolder> {


    Context context;
    ArrayList<String> answerOptions;
    /**
     * Scratch reference overwritten on every bind; it only holds the most recently bound question,
     * so listeners must not read it later.
     */
    Question currentQuestion;
    ActivityQC activity;
    /**
     * Reused for each option created in a bind; the group keeps its own references to the buttons.
     */
    RadioButton radioButton;
    /**
     * Reset to null on every bind before it is recomputed, so the previous row's images never
     * carry over.
     */
    String questionImages[];

    public QuestionAdapter(Context context) {
        this.context = context;
        // The context must be an ActivityQC; any other context throws ClassCastException here.
        this.activity = (ActivityQC) context;
    }

    @Override
    public int getItemCount() {
        // Read live from the activity's list, so the activity has to notify this adapter after
        // changing it.
        return activity.questionsList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        currentQuestion = activity.questionsList.get(position);
        holder.textViewQuestion.setText(currentQuestion.getQuestion());
        // Compared case-insensitively, so "text" and "TEXT" both select this branch. Each branch
        // sets the visibility of all three input areas, because a recycled holder still carries
        // the previous row's state.
        if (currentQuestion.getQuestionType() != null && currentQuestion.getQuestionType().equalsIgnoreCase("Text")) {
            holder.radioGroup.setVisibility(View.GONE);
            holder.imageQuestion.setVisibility(View.GONE);
            holder.inputEditText.setVisibility(View.VISIBLE);
            if (currentQuestion.getSubmittedAnswer() != null) {
                holder.inputEditText.setText(currentQuestion.getSubmittedAnswer());
            } else {
                // Clears the field so a recycled row does not show another question's typed
                // answer.
                holder.inputEditText.setText("");
            }
            holder.inputEditText.setSingleLine();
            holder.inputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // The tag and the map key both use the adapter position, letting the activity find the
            // edit field for a given question.
            holder.inputEditText.setTag(position);
            this.activity.editTextHashMap.put(position, holder.inputEditText);
        } else if (currentQuestion.getQuestionType() != null && currentQuestion.getQuestionType().equalsIgnoreCase("Image")) {
            holder.imageQuestion.setVisibility(View.VISIBLE);
            holder.radioGroup.setVisibility(View.GONE);
            holder.inputEditText.setVisibility(View.GONE);


            // An empty answer counts as no answer, so the capture button is shown instead of a
            // photo.
            if (currentQuestion.getSubmittedAnswer() != null && currentQuestion.getSubmittedAnswer().length() > 0) {
                holder.buttonCapture.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.VISIBLE);
                Utils.setMotorolaImage(context, currentQuestion.getSubmittedAnswer(), holder.imageProduct);

            } else {
                holder.buttonCapture.setVisibility(View.VISIBLE);
                holder.imageLayout.setVisibility(View.GONE);
            }

            holder.buttonCapture.setTag(position);
            holder.buttonCapture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the tag when the click happens; the tag is reset
                    // on every bind.
                    Integer pos = (Integer) v.getTag();
                    activity.takephoto(pos);
                }
            });
        } else {
            holder.radioGroup.setVisibility(View.VISIBLE);
            holder.imageQuestion.setVisibility(View.GONE);
            holder.radioGroup.setOrientation(LinearLayout.HORIZONTAL);
            // Removing the old buttons keeps options from earlier binds from piling up when the
            // holder is recycled.
            holder.radioGroup.removeAllViews();
            holder.inputEditText.setVisibility(View.GONE);
            answerOptions = currentQuestion.getAnswerOptions();
            // With no options the row falls back to Yes and No. This is a new list and is not
            // stored back on the question.
            if (answerOptions == null) {
                answerOptions = new ArrayList<>();
                answerOptions.add("Yes");
                answerOptions.add("No");

            }
            for (int i = 0; i < answerOptions.size(); i++) {
                radioButton = new RadioButton(context);
                radioButton.setText(answerOptions.get(i));
                // Every button in the group gets its own id so the group keeps one checked; the
                // click handler reports the row position it was bound with, and the option text
                // goes in the tag.
                radioButton.setId(ViewCompat.generateViewId());
                radioButton.setTag(answerOptions.get(i));

                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int questionId = position;
                        String selectedOption = (String) v.getTag();
                        activity.selectedQuestion(questionId, selectedOption);


                    }

                });


                // The saved answer matches an option case-insensitively; for example, a saved
                // "yes" checks the "Yes" button.
                if (currentQuestion.getSubmittedAnswer() != null  && answerOptions.get(i).equalsIgnoreCase(currentQuestion.getSubmittedAnswer())) {
                    radioButton.setChecked(true);

                }

                holder.radioGroup.addView(radioButton);

            }
        }
        // Hidden by default; a hint that is null, empty or only whitespace leaves it hidden.
        holder.text_view_hint.setVisibility(View.GONE);
        if (currentQuestion.getHint() != null && currentQuestion.getHint().trim().length() > 0) {
            holder.text_view_hint.setText(Html.fromHtml("<font color='#000000'>Hint: </font>") + currentQuestion.getHint());
            holder.text_view_hint.setVisibility(View.VISIBLE);
        }

        // The proof strip appears only for a positive limit. The nested adapter receives this
        // row's position so that its capture clicks identify the question.
        if(currentQuestion.getProofLimit()>0){
            holder.proofLayout.setVisibility(View.VISIBLE);
            BaseUtitlity.setHorizontalLayoutManager(context,holder.recyclerViewImages,
                    new QuestionProofImageAdapter(context,currentQuestion.getProof(),position,currentQuestion.getProofLimit()));
        }else{
            holder.proofLayout.setVisibility(View.GONE);
        }
        holder.displayImagesRecyclerView.setVisibility(View.GONE);
        questionImages=null;
        if(currentQuestion.getQuestionImages()!=null && currentQuestion.getQuestionImages().trim().length()>0){
               // For example, "a.jpg,b.jpg" yields two images. The length check below matters
               // because "," trims to a non-empty string but splits into an empty array, which
               // keeps the strip hidden.
               questionImages=currentQuestion.getQuestionImages().split(",");
               if(questionImages!=null && questionImages.length>0){
                   holder.displayImagesRecyclerView.setVisibility(View.VISIBLE);
                   ImagesAdapter imagesAdapter=new ImagesAdapter(context,new ArrayList<String>(Arrays.asList(questionImages)));
                   BaseUtitlity.setHorizontalLayoutManager(context,holder.displayImagesRecyclerView,imagesAdapter);
               }


        }


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.iteam_revers_pickup_question, parent, false);
        return new SimpleViewHolder(v);
    }


    /**
     * The fields are null until ButterKnife.bind in the constructor fills them through the
     * generated QuestionAdapter$SimpleViewHolder_ViewBinding.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_question)
        TextView textViewQuestion;
        @BindView(R.id.radio_group)
        RadioGroup radioGroup;
        @BindView(R.id.input_edit_text)
        EditText inputEditText;
        @BindView(R.id.button_capture)
        RelativeLayout buttonCapture;
        @BindView(R.id.image_product)
        ImageView imageProduct;
        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;
        @BindView(R.id.image_question)
        LinearLayout imageQuestion;
        @BindView(R.id.recyclerView_images)
        RecyclerView recyclerViewImages;
        @BindView(R.id.proof_layout)
        LinearLayout proofLayout;
        @BindView(R.id.text_view_hint)
        TextView text_view_hint;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.display_images_recycler_view)
        RecyclerView displayImagesRecyclerView;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }


    }
}
