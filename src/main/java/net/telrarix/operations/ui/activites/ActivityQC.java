package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.telrarix.operations.adapter.QuestionAdapter;
import net.telrarix.operations.databinding.ActivityQcBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.datamodels.Question;
import net.telrarix.operations.datamodels.QuestionLevel;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ImageSelectInterFace;
import net.telrarix.operations.utility.GsonUtility;

/**
 * Delivery quality check: shows the questions of the QC level passed as JSON under "QCDATA"
 * (text, photo or option answers, plus optional proof photos). Confirm needs every question
 * answered and returns RESULT_OK with the answered level as JSON under "QCDATA"; photo answers
 * and proofs hold local file paths, which the delivery upload replaces. Reject returns
 * RESULT_CANCELED.
 */
public class ActivityQC extends ImageCaptureActivity {
    ActivityQcBinding binding;
    QuestionLevel questionLevel;
    QuestionAdapter adapter;

    /**
     * The level's own question list, so answers set here travel back inside questionLevel.
     * QuestionAdapter reads it directly.
     */
    public ArrayList<Question> questionsList = new ArrayList<>();

    /**
     * Filled by QuestionAdapter with the text box of each text question, keyed by its position;
     * typed answers are read from here.
     */
    public HashMap<Integer, EditText> editTextHashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQcBinding.inflate(getLayoutInflater());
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

    @Override
    protected void onAttachmentSelected(Attachment attachment) {
        // Every capture here goes through an ImageSelectInterFace, so nothing arrives here.
    }

    void setViews() {
        if (intentBundle != null) {
            String data = intentBundle.getString("QCDATA");
            if (data != null && data.trim().length() > 0) {
                questionLevel = GsonUtility.fromStrToObj(data, QuestionLevel.class);
            }
        }
        // Finishing here sets no result, so the caller sees RESULT_CANCELED, the same as Reject.
        if (questionLevel == null || questionLevel.getQcQuestions() == null) {
            finish();
            return;
        }
        questionsList = questionLevel.getQcQuestions();
        binding.textViewQualityCheck.setText("Quality Check");
        binding.viewMask.setVisibility(View.GONE);
        // The level carries no rejection reasons, so the reason picker stays hidden.
        binding.reasonSpinner.setVisibility(View.GONE);
        adapter = new QuestionAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerViewQuestions, adapter);
        binding.buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        binding.buttonReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answers given so far are dropped; only the result code goes back.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Called by QuestionAdapter when an option is tapped; position is the question's index.
     */
    public void selectedQuestion(int position, String option) {
        // A position past the end of the list is ignored.
        if (questionsList.size() > position) {
            questionsList.get(position).setSubmittedAnswer(option);
        }
    }

    /**
     * Called by QuestionAdapter for a photo question: the photo becomes the question's answer.
     */
    public void takephoto(Integer position) {
        openCamera(new ImageSelectInterFace() {
            @Override
            public void selectedImage(Attachment attachment, String path) {
                if (questionsList.size() > position) {
                    questionsList.get(position).setSubmittedAnswer(path);
                    refreshRow(position);
                }
            }
        }, null);
    }

    /**
     * Called by QuestionProofImageAdapter: the photo fills proof slot proofPosition of question
     * position, or is added after the existing proofs when the slot is new.
     */
    public void takephoto(int position, Integer proofPosition) {
        openCamera(new ImageSelectInterFace() {
            @Override
            public void selectedImage(Attachment attachment, String path) {
                if (questionsList.size() > position) {
                    Question question = questionsList.get(position);
                    if (question.getProof() == null) {
                        question.setProof(new ArrayList<String>());
                    }
                    // A slot at or past the end is appended. With one proof and proofPosition 3,
                    // the photo goes to index 1, not index 3.
                    if (question.getProof().size() > proofPosition) {
                        question.getProof().set(proofPosition, path);
                    } else {
                        question.getProof().add(path);
                    }
                    refreshRow(position);
                }
            }
        }, null);
    }

    /**
     * Typed text is saved first, because rebinding the row sets the box from the saved answer.
     */
    private void refreshRow(int position) {
        saveTypedAnswers();
        // Only this row is rebound; other rows keep their boxes and text.
        adapter.notifyItemChanged(position);
    }

    /**
     * A recycled text box can sit under several keys; only the key matching its current position
     * tag (set by QuestionAdapter on bind) is its live question.
     */
    private void saveTypedAnswers() {
        for (Map.Entry<Integer, EditText> entry : editTextHashMap.entrySet()) {
            // The tag is compared to the key with equals. For example, a box moved from row 2 to
            // row 7 sits under both keys, but its tag is 7, so only question 7 takes its text.
            if (entry.getKey().equals(entry.getValue().getTag()) && questionsList.size() > entry.getKey()) {
                // An empty box saves "", which confirm counts as unanswered.
                questionsList.get(entry.getKey()).setSubmittedAnswer(entry.getValue().getText().toString().trim());
            }
        }
    }

    private void confirm() {
        // Typed text lives only in the boxes until it is saved, so it is pulled in before the
        // check.
        saveTypedAnswers();
        for (int i = 0; i < questionsList.size(); i++) {
            String answer = questionsList.get(i).getSubmittedAnswer();
            // Answers made only of whitespace count as missing. The first unanswered question is
            // scrolled into view and nothing is returned.
            if (answer == null || answer.trim().length() == 0) {
                BaseUtitlity.showToast(mContextActivity, "Please answer all the questions");
                binding.recyclerViewQuestions.scrollToPosition(i);
                return;
            }
        }
        Intent data = new Intent();
        // The whole level is serialized, so the answers written into questionsList are in this
        // JSON.
        data.putExtra("QCDATA", GsonUtility.fromObjToStr(questionLevel));
        setResult(RESULT_OK, data);
        finish();
    }
}
