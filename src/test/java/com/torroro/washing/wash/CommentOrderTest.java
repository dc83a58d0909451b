/*
 * Runs the comment flow on a finished order and checks what reaches the backend. openComment pays
 * a new order from the wallet, sets its stored state to 已完成, opens MyOrderDetailActivity, taps its
 * button and starts the CommentActivity that opens, then waits until every seed tag is shown. pick
 * taps the grid's last tile and answers the picker with temp files written by photo, and tiles
 * lists the grid's items in order. Each test then reads the backend's Account lists and its stored
 * OSS objects.
 */
package com.torroro.washing.wash;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torroro.washing.R;
import com.torroro.washing.user.view.MyOrderDetailActivity;
import com.torroro.washing.wash.view.CommentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A done order is commented from MyOrderDetail: tags, stars, text and photos through OSS. */
public class CommentOrderTest extends WashBase {

    @Test
    public void photosAreUploadedAndTheAppraisalNamesThem() throws Exception {
        String token = signIn();
        CommentActivity comment = openComment(token);
        View root = comment.getWindow().getDecorView();
        FlexboxLayout tags = comment.findViewById(R.id.fx_comment_tag);
        // The first and third tags are chosen, so the appraisal must list exactly these two texts,
        // in tag-row order.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        ((RatingBar) comment.findViewById(R.id.rb_comment)).setRating(4);
        ((EditText) comment.findViewById(R.id.edt_comment_content)).setText("洗得很干净");
        // Distinct contents let each uploaded object be matched back to its photo.
        byte[][] photos = {"photo-one".getBytes(), "photo-two".getBytes()};
        pick(comment, photo(photos[0]), photo(photos[1]));
        // Two photos plus the add tile.
        assertEquals(3, ((GridView) comment.findViewById(R.id.ngv_comment)).getCount());

        click(root, R.id.tv_comment_confirm);
        waitFor(() -> backend.account(token).appraisals.size() == 1 && comment.isFinishing() && settled());
        JsonObject appraisal = backend.account(token).appraisals.get(0);
        // The backend stores star_level as a parsed float, so the rating 4 reads back as 4.0.
        assertEquals(4.0, appraisal.get("star_level").getAsDouble(), 0);
        assertEquals("洗得很干净", appraisal.get("comment").getAsString());
        List<String> chosen = new ArrayList<>();
        appraisal.getAsJsonArray("tags").forEach(t -> chosen.add(t.getAsString()));
        assertEquals(Arrays.asList(((TextView) tags.getChildAt(0)).getText().toString(),
                ((TextView) tags.getChildAt(2)).getText().toString()), chosen);
        List<String> uploaded = new ArrayList<>();
        for (JsonElement url : appraisal.getAsJsonArray("images")) {
            uploaded.add(new String(backend.object(url.getAsString().substring((backend.host() + "washing/").length()))));
        }
        assertEquals(Arrays.asList("photo-one", "photo-two"), uploaded);
    }

    @Test
    public void longPressRemovesThatPhotoOnly() throws Exception {
        String token = signIn();
        CommentActivity comment = openComment(token);
        GridView grid = comment.findViewById(R.id.ngv_comment);
        String a = photo("a".getBytes()), b = photo("b".getBytes()), c = photo("c".getBytes());
        pick(comment, a, b, c);
        // Tiles are newest first, with the add tile, the String "add", last.
        assertEquals(Arrays.asList(c, b, a, "add"), tiles(grid));

        // the newest photo is the first tile; the "add" tile does not go
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        // After the first removal the tiles are b, a, add, so position 2 is now the add tile and
        // this press must change nothing.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 2, 2);
        assertEquals(Arrays.asList(b, a, "add"), tiles(grid));
        // the picker gets the remaining selection and gives it back unchanged
        pick(comment);
        assertEquals(Arrays.asList(b, a, "add"), tiles(grid));
    }

    @Test
    public void aFailedUploadClosesTheDialog() throws Exception {
        String token = signIn();
        CommentActivity comment = openComment(token);
        String gone = photo("gone".getBytes());
        pick(comment, gone);
        // Deleted after picking, so the upload on confirm has no file to read.
        new File(gone).delete();
        click(comment.getWindow().getDecorView(), R.id.tv_comment_confirm);
        waitFor(WashBase::settled, 30000); // after the OSS client's retries
        // settled only shows that the dialogs closed; this checks that no appraisal followed the
        // failed upload.
        assertEquals(0, backend.account(token).appraisals.size());
    }

    @Test
    public void aRefusedAppraisalClosesTheDialog() throws Exception {
        String token = signIn();
        CommentActivity comment = openComment(token);
        // The order now has an appraisal, so the appraises route answers the screen's own post
        // with 该订单已评价.
        api(token, "POST", "appraises", "order_id", backend.account(token).orders.get(0).get("order_id").getAsString(),
                "star_level", "5", "comment", "", "tags", "", "rider_id", "1"); // appraised meanwhile, on another phone
        pick(comment, photo("photo".getBytes()));
        click(comment.getWindow().getDecorView(), R.id.tv_comment_confirm);
        waitFor(() -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast()) && settled());
        assertEquals(1, backend.account(token).appraisals.size());
    }

    private static CommentActivity openComment(String token) throws Exception {
        String orderId = paidOrder(token);
        // stored returns the object held in the backend's order list, so the state is set in
        // place, with no endpoint, before the detail screen loads the order.
        stored(token, orderId).addProperty("state", "已完成");
        MyOrderDetailActivity detail = start(MyOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("order_id", orderId));
        View button = detail.findViewById(R.id.tv_my_order_detail);
        waitFor(() -> button.isShown() && settled());
        button.performClick();
        CommentActivity comment = start(CommentActivity.class, next());
        FlexboxLayout tags = comment.findViewById(R.id.fx_comment_tag);
        // Tags arrive by request; the row is complete once it has one child per seed tag, and the
        // appraise/tags route returns the seed array unchanged.
        waitFor(() -> tags.getChildCount() == backend.seed.getAsJsonArray("tags").size() && settled());
        return comment;
    }

    /** Taps the "add" tile and answers the picker with these files. */
    private static void pick(Activity comment, String... paths) {
        GridView grid = comment.findViewById(R.id.ngv_comment);
        // The add tile is the last item, so clicking position count - 1 opens the picker that is
        // answered below.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        Intent data = new Intent();
        // The first file starts the ClipData and each further one becomes an item, keeping the
        // given order; with no paths the result carries no ClipData.
        if (paths.length > 0) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(new File(paths[0])));
            for (int i = 1; i < paths.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(paths[i]))));
            data.setClipData(clip);
        }
        // Answers the picker intent started by the click above with RESULT_OK and these files.
        shadowOf(comment).receiveResult(shadowOf(comment).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    private static String photo(byte[] bytes) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), bytes);
        return file.getAbsolutePath();
    }

    private static List<Object> tiles(GridView grid) {
        List<Object> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) tiles.add(grid.getItemAtPosition(i));
        return tiles;
    }
}
