/*
 * Shows the player's rank. onCreate reads the rank id and score, shows the loading view and starts
 * a thread that calls loadRank; the answer, or null on any failure, goes back to the UI thread for
 * showRank. loadRank makes one GET request to the address set in the manifest and parses the JSON
 * reply with Gson into RankResult.
 */
package com.lc.gueasdjfkl.rank;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.gueasdjfkl.R;
import com.lc.gueasdjfkl.core.StageManager;
import com.lc.gueasdjfkl.util.GsonHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The top list: sends the player's rank id and score to the rank server and shows the player's rank and
 * the ten best scores. The server's address is the manifest's "rankServer" setting.
 */
public class RankActivity extends Activity {
	/**
	 * In milliseconds; applied both to connecting and to each read.
	 */
	private static final int TimeoutMillis = 5000;

	/** What the rank server answers: the player's rank and the best scores, best first. */
	static class RankResult {
		int rank;
		long[] tops;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.top_rank_view);
		findViewById(R.id.btnReturn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.layoutRankLoading).setVisibility(View.VISIBLE);
		// Read here on the UI thread and handed to the worker as finals.
		final String rankID = StageManager.instance.getMyRankID();
		final long score = StageManager.instance.getMyScore();
		new Thread(new Runnable() {
			@Override
			public void run() {
				RankResult result = null;
				try {
					result = loadRank(rankID, score);
				} catch (Exception e) {
					// Any failure, including a timeout or a reply that can't be parsed, leaves
					// result null.
					e.printStackTrace();
				}
				final RankResult shown = result;
				// Views may be touched only on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showRank(shown, score);
					}
				});
			}
		}).start();
	}

	private RankResult loadRank(String rankID, long score) throws Exception {
		String server = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
				.metaData.getString("rankServer");
		// The id is URL-encoded: an id of "a b" with a score of 120 gives server?id=a+b&score=120.
		URL url = new URL(server + "?id=" + URLEncoder.encode(rankID, "UTF-8") + "&score=" + score);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(TimeoutMillis);
		connection.setReadTimeout(TimeoutMillis);
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// Reads until read returns -1 at the end of the body.
			for (int n; (n = in.read(buffer)) > 0; ) {
				body.write(buffer, 0, n);
			}
			return (RankResult) GsonHelper.getObjectbyJsonString(body.toString("UTF-8"), RankResult.class);
		} finally {
			// Runs whether reading succeeds or throws.
			connection.disconnect();
		}
	}

	private void showRank(RankResult result, long score) {
		findViewById(R.id.layoutRankLoading).setVisibility(View.GONE);
		// A null result hides the loading view and shows only the toast.
		if (result == null) {
			Toast.makeText(this, "无法连接排行榜服务器，请稍后再试", Toast.LENGTH_LONG).show();
			return;
		}
		((TextView) findViewById(R.id.txtMyRank)).setText(String.valueOf(result.rank));
		((TextView) findViewById(R.id.txtMyScore)).setText(String.valueOf(score));
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// The rank column is the position in tops, counting from 1.
		for (int i = 0; i < result.tops.length; i++) {
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("rank", String.valueOf(i + 1));
			row.put("score", String.valueOf(result.tops[i]));
			rows.add(row);
		}
		((ListView) findViewById(R.id.listViewTop10)).setAdapter(new SimpleAdapter(this, rows, R.layout.top10_item_view,
				new String[] { "rank", "score" }, new int[] { R.id.txtTopRank, R.id.txtTopScore }));
	}
}
