/*
 * Drives the exam screens against the local API server and checks how an exam is listed, taken,
 * scored and turned into a result PDF. openExam opens QuestionActivity with the same string extras
 * the exam list puts on its intent. start presses start and waits for the first question's
 * counter. pass moves the main looper's clock forward, so the per-question timer fires without
 * real waiting. assertResultOpened checks the hand-off to GenerateResultActivity that ends a
 * finished exam, and the result tests follow the PDF from the server into the device's result
 * folder and a share intent.
 */
package com.valretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.valretia.Activities.ExamListActivity;
import com.valretia.Activities.GenerateResultActivity;
import com.valretia.Activities.QuestionActivity;
import com.valretia.util.CommonUtil;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Jobs 19 to 21 (exam list, taking an exam, the result PDF) and how marks are counted. */
public class ExamTest extends ApiTestBase {

    /** QuestionActivity as the exam list opens it for the seed data's exam 1 (three questions). */
    private static QuestionActivity openExam() throws Exception {
        // All three extras are strings, "3" included, matching the intent the list builds, which
        // examListOpens... reads back with getStringExtra.
        return launch(new Intent(app(), QuestionActivity.class)
                .putExtra("examId", "1").putExtra("examName", "C Basics Quiz").putExtra("totalQue", "3"));
    }

    private static void start(QuestionActivity exam) throws InterruptedException {
        click(exam, R.id.btn_start);
        // A counter of 1/3 means the questions have arrived and the first one is shown; checking
        // sooner could still find the start screen.
        until(() -> "1/3".equals(text(exam, R.id.tv_que_count_total)));
    }

    private static void pass(Duration time) {
        // idleFor advances the looper's virtual clock and runs every task that falls due in that
        // span, so 30 seconds of question time pass at once.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static void assertResultOpened(QuestionActivity exam, int mark) {
        Intent result = next(exam);
        assertOpens(GenerateResultActivity.class, result);
        assertEquals("1", result.getStringExtra("examId"));
        // Mark and total are joined into one string, so a failure shows both together; -1 appears
        // if an extra is missing or has another type.
        assertEquals(mark + "/3", result.getIntExtra("mark", -1) + "/" + result.getIntExtra("totalMark", -1));
        // The question screen is finished once it hands over to the result.
        assertTrue(exam.isFinishing());
    }

    @Test
    public void examListOpensAnUntakenExamOrATakenOnesResultAndReloadsWhenReturnedTo() throws Exception {
        loginSeedUser();
        ActivityController<ExamListActivity> screen = Robolectric.buildActivity(ExamListActivity.class,
                new Intent(app(), ExamListActivity.class)).setup();
        ExamListActivity exams = screen.get();
        // The seed user's department and sem/std have two exams, and the server's filter keeps
        // seed order, so row 0 is exam 1.
        RecyclerView list = listOf(exams, R.id.rv_exam, 2);
        assertEquals("C Basics Quiz", rowText(list, 0, R.id.tv_exam_title));
        assertEquals("Total Questions: 3", rowText(list, 0, R.id.tv_exam_total_que));
        assertEquals("Data Structures Test", rowText(list, 1, R.id.tv_exam_title));
        // This user has not taken row 0, so the row opens the exam itself.
        row(list, 0).performClick();
        Intent question = next(exams);
        assertOpens(QuestionActivity.class, question);
        assertEquals("1 C Basics Quiz 3", question.getStringExtra("examId") + " " + question.getStringExtra("examName")
                + " " + question.getStringExtra("totalQue"));
        // Row 1 is taken in the seed data: the server sends is_taken "1" and a result_pdf named
        // result_<exam>_<user>.pdf (exam 2, user 1), and the row opens that PDF instead of the
        // exam.
        row(list, 1).performClick();
        Intent result = next(exams);
        assertOpens(GenerateResultActivity.class, result);
        assertEquals(server.getBaseUrl() + "results/result_2_1.pdf", result.getStringExtra("resultPdf"));

        // Exam 1 taken and its result made, then back to the list: exam 1 now opens its result.
        GenerateResultActivity taken = launch(new Intent(app(), GenerateResultActivity.class)
                .putExtra("examId", "1").putExtra("mark", 1).putExtra("totalMark", 3));
        // Opening the result screen with a mark has the server record exam 1 for this user;
        // iv_user showing is the sign that the answer came back.
        until(() -> shown(taken, R.id.iv_user));
        // Takes the list through stop and restart, as when the user returns to it; it must fetch
        // again to learn that exam 1 is taken.
        screen.pause().stop().restart().start().resume();
        // The test waits for the progress bar to hide rather than for two rows, because the row
        // count is 2 both before and after the reload.
        until(() -> !shown(exams, R.id.progress));
        row(listOf(exams, R.id.rv_exam, 2), 0).performClick();
        // result_1_1 means exam 1 by user 1, the seed user.
        assertEquals(server.getBaseUrl() + "results/result_1_1.pdf", next(exams).getStringExtra("resultPdf"));
    }

    @Test
    public void takingAnExamCountsRightWrongAndTimedOutAnswers() throws Exception {
        loginSeedUser();
        QuestionActivity exam = openExam();
        // The seed user gets 30 seconds per question; the B.Ed login in a later test gets 40.
        assertEquals("This exam has 3 questions. Each question has 30 seconds. Once started you cannot go back.",
                text(exam, R.id.tv_warn_msg));
        start(exam);
        assertEquals("Which of these is not a C data type?", text(exam, R.id.tv_que));
        assertEquals("int float string char", text(exam, R.id.tv_opt_1) + " " + text(exam, R.id.tv_opt_2)
                + " " + text(exam, R.id.tv_opt_3) + " " + text(exam, R.id.tv_opt_4));
        // Pressing next with no option chosen is refused with a toast, and the counter stays at
        // 1/3.
        click(exam, R.id.btn_next);
        assertEquals(exam.getString(R.string.please_select_any_option), ShadowToast.getTextOfLatestToast());
        assertEquals("1/3", text(exam, R.id.tv_que_count_total));

        // Marks so far: 1 of 1.
        click(exam, R.id.card_opt_3); // "string": right
        click(exam, R.id.btn_next);
        assertEquals("What does the % operator give?", text(exam, R.id.tv_que));
        pass(Duration.ofSeconds(30)); // no choice: wrong
        // Next was never pressed here, so the timeout itself moved the exam on to the third
        // question.
        assertEquals("3/3", text(exam, R.id.tv_que_count_total));
        click(exam, R.id.card_opt_1); // "for": wrong
        click(exam, R.id.btn_next);
        // Trace: right, timed out, wrong gives 1 of 3.
        assertResultOpened(exam, 1);
    }

    @Test
    public void anExamWithNoQuestionsShowsTheServersMessageAndLetsTheStudentGoBack() throws Exception {
        loginSeedUser();
        QuestionActivity exam = launch(new Intent(app(), QuestionActivity.class)
                .putExtra("examId", "9").putExtra("examName", "Empty").putExtra("totalQue", "0"));
        click(exam, R.id.btn_start);
        until(() -> "No question found".equals(text(exam, R.id.tv_empty_msg)));
        // With no questions, the back arrow is the way out, and back finishes the screen.
        assertTrue(shown(exam, R.id.iv_back));
        exam.onBackPressed();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void aChoiceStandingWhenTimeRunsOutIsMarkedAndBEdGetsFortySeconds() throws Exception {
        // Stores a B.Ed login straight into the preferences instead of logging in through the
        // server; exam 1 is still opened by its id.
        MyApp.prefUtil.setLoginData(1, "Asha Verma", SEED_MOBILE, 3, 6, "B.Ed", "Year 1");
        QuestionActivity exam = openExam();
        assertTrue(text(exam, R.id.tv_warn_msg).contains(" 40 seconds."));
        start(exam);
        click(exam, R.id.card_opt_1); // "int": wrong
        click(exam, R.id.btn_next);
        click(exam, R.id.card_opt_2); // "Remainder": right, left standing
        // With 40 seconds per question, 30 seconds leave the counter at 2/3 and 10 more reach the
        // limit; the right choice still selected when time runs out is counted.
        pass(Duration.ofSeconds(30));
        assertEquals("2/3", text(exam, R.id.tv_que_count_total));
        pass(Duration.ofSeconds(10));
        assertEquals("3/3", text(exam, R.id.tv_que_count_total));
        click(exam, R.id.card_opt_3); // "do-while": right, left standing on the last question
        pass(Duration.ofSeconds(40));
        // A timeout on the last question opens the result directly; trace: wrong, right on
        // timeout, right on timeout gives 2 of 3.
        assertResultOpened(exam, 2);
    }

    @Test
    public void resultIsGeneratedSavedSharedAndReopenedFromDisk() throws Exception {
        // A new user, so the saved file name carries the id the server gave that user.
        int userId = loginNewUser(1, 1);
        GenerateResultActivity result = launch(new Intent(app(), GenerateResultActivity.class)
                .putExtra("examId", "1").putExtra("mark", 2).putExtra("totalMark", 3));
        // Once the generated PDF is loaded, the user and share icons show and the loading overlay
        // is gone.
        until(() -> shown(result, R.id.iv_user));
        assertTrue(shown(result, R.id.iv_share));
        assertFalse(shown(result, R.id.cl_progress));

        click(result, R.id.iv_user);
        // Saving first asks for storage permission with request code 1001; nothing is written
        // until the grant is answered.
        assertEquals(1001, shadowOf(result).getLastRequestedPermission().requestCode);
        answerPermissions(result, true, STORAGE);
        File saved = new File(CommonUtil.getResultPath(result), "result_1_" + userId + ".pdf");
        // A toast holding the file's absolute path marks the end of the save; the PDF must then
        // contain the marks line the server wrote, Marks: 2 / 3.
        until(() -> saved.getAbsolutePath().equals(ShadowToast.getTextOfLatestToast()));
        try (PDDocument pdf = PDDocument.load(saved)) {
            assertTrue(new PDFTextStripper().getText(pdf).contains("Marks: 2 / 3"));
        }

        click(result, R.id.iv_share);
        Intent chooser = next(result);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " application/pdf", send.getAction() + " " + send.getType());
        // The shared stream points into the Result folder at the saved file's name, so sharing
        // reuses that file.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Result/" + saved.getName()));

        GenerateResultActivity reopened = launch(new Intent(app(), GenerateResultActivity.class)
                .putExtra("resultPdf", server.getBaseUrl() + "results/" + saved.getName()));
        // Read from disk while starting: no loading overlay, and nothing left to wait for.
        assertFalse(shown(reopened, R.id.cl_progress));
        assertTrue(shown(reopened, R.id.iv_share));
    }

    @Test
    public void aResultPdfTheServerLacksSaysSoAndSharingItSavesNothing() throws Exception {
        loginSeedUser();
        GenerateResultActivity result = launch(new Intent(app(), GenerateResultActivity.class)
                .putExtra("resultPdf", server.getBaseUrl() + "results/result_9_1.pdf"));
        until(() -> !shown(result, R.id.cl_progress));
        assertEquals(result.getString(R.string.api_error_msg), text(result, R.id.tv_empty_msg));

        click(result, R.id.iv_share);
        // Sharing first tries to fetch the file behind a progress dialog, which closes when the
        // fetch fails.
        Dialog progress = ShadowDialog.getLatestDialog();
        until(() -> !progress.isShowing());
        assertEquals("File Not Found", ShadowToast.getTextOfLatestToast());
        // No share intent is started, and no file is left in the result folder.
        assertNull(next(result));
        assertFalse(new File(CommonUtil.getResultPath(result), "result_9_1.pdf").exists());
    }
}
