/*
 * Runs NetTool.netWork with a LeftParser against the stub server and checks both outcomes: a
 * parsed configuration on success, and a null answer with a closed progress dialog on failure.
 * request stores whatever the callback delivers and sets a flag, then waits on that flag.
 */
package com.dradatro.app.advancedA62189;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;

import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.LeftParser;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class NetToolTest extends AppTestBase {
	/**
	 * Entity handed to the callback; null when the request fails.
	 */
	private BaseEntity result;
	/**
	 * Needed apart from result, because a failed request answers null and result alone cannot show
	 * that an answer arrived.
	 */
	private boolean answered;

	private void request(Activity activity, MyProgressDialog dialog) {
		NetTool.netWork(entity -> {
			result = entity;
			answered = true;
		}, new LeftParser(activity.getString(R.string.app_id)), dialog, activity);
		await(() -> answered);
	}

	@Test
	public void leftParserGetsTheConfiguration() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		request(activity, new MyProgressDialog(activity, "loading"));

		LeftAppInfoList config = (LeftAppInfoList) result;
		// The stub configuration holds 19 menu entries. Entry 1 carries the class and list styles
		// and a module id.
		assertEquals(19, config.getList().size());
		assertEquals("MD000", config.getList().get(0).getMenuId());
		assertEquals("Index01", config.getList().get(0).getStyleNO());
		assertEquals("Class01", config.getList().get(1).getCStyleNO());
		assertEquals("List01", config.getList().get(1).getLStyleNO());
		assertEquals("101", config.getList().get(1).getModuleId());
		assertEquals("Favorites", config.getRight().get(0).getFlag());
		assertEquals("[200,30,30]", config.getColorBean().getMod_top_bg());
		assertEquals("1.0", config.getInfos().getVerSion());
	}

	@Test
	public void failedRequestClosesTheDialogAndAnswersNull() throws Exception {
		// With the stub server stopped, the connection fails and the callback is handed null.
		server.stop();
		Activity activity = Robolectric.setupActivity(Activity.class);
		request(activity, new MyProgressDialog(activity, "loading"));

		assertNull(result);
		// The latest dialog is expected to be the progress dialog passed to the request, which
		// must be closed after the failure.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertFalse(dialog.isShowing());
	}
}
