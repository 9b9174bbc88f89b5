/*
 * Delivers a connection state change to its handler, choosing the action by kind. Kinds 0 and 1
 * forward a FrameListener event to its ConnectionManager as a status or error update, skipped when
 * the manager or result is null; any other kind updates a ConnectionCallbacks talkback display
 * when its own connection disconnects.
 */
package unnamed;

import android.widget.TextView;

import com.softvelum.larixbroadcaster.web.R;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class StateChangeRunnable implements Runnable {

	public final byte kind;
	public final Object target;
	public final int id;
	public final Enum state;
	public final Enum reason;

	/**
	 * asyncKey becomes kind and must be 0 or 1, because every other value takes the default
	 * branch, which casts target to ConnectionCallbacks.
	 */
	public StateChangeRunnable(FrameListener parser, int connectionId, ConnectionState2 connectionState, ConnectResult connectResult, byte asyncKey) {
		this.kind = asyncKey;
		this.target = parser;
		this.id = connectionId;
		this.state = connectionState;
		this.reason = connectResult;
	}

	/**
	 * The extra JSONObject is not stored; kind 2 selects the default branch.
	 */
	public StateChangeRunnable(ConnectionCallbacks controller, int connectionId, ConnectionState3 connectionState, ConnectionStatus connectionStatus, JSONObject extra) {
		this.kind = 2;
		this.target = controller;
		this.id = connectionId;
		this.state = connectionState;
		this.reason = connectionStatus;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0:
				FrameListener parser = (FrameListener) target;
				ConnectionState2 connectionState2 = (ConnectionState2) state;
				ConnectResult connectResult2 = (ConnectResult) reason;
				if (parser.manager != null) {
					ConcurrentHashMap<Integer, BaseSender> senders = parser.senders;
					int connectionId = id;
					BaseSender baseSender = senders.get(connectionId);
					// Only an RtmpConnection sender supplies extra info; any other sender, or no
					// sender for this id, yields an empty JSONObject.
					JSONObject extraInfo = (baseSender instanceof RtmpConnection) ? ((RtmpConnection) baseSender).extraInfo : new JSONObject();
					ConnectionManager manager = parser.manager;
					if (connectResult2 != null) {
						manager.enqueue(new ConnectionStatusUpdater(manager, connectionState2, connectionId, connectResult2, extraInfo, null));
					}
				}
				break;
			case 1:
				FrameListener parser2 = (FrameListener) target;
				ConnectionState2 connectionState = (ConnectionState2) state;
				ConnectResult connectResult = (ConnectResult) reason;
				ConnectionManager manager = parser2.manager;
				if (manager != null && connectResult != null) {
					manager.enqueue(new ConnectionErrorUpdater(manager, id, connectionState, connectResult, null));
				}
				break;
			default:
				ConnectionCallbacks controller = (ConnectionCallbacks) target;
				ConnectionState3 connectionState3 = (ConnectionState3) state;
				ConnectionStatus connectionStatus = (ConnectionStatus) reason;
				// Events for another connection id, or any state other than DISCONNECTED, change
				// nothing.
				if (controller.connectionId == id && connectionState3 == ConnectionState3.DISCONNECTED) {
					controller.statusTextId = R.string.talkback_offline;
					TextView statusView = controller.statusView;
					if (statusView != null) {
						statusView.setText(R.string.talkback_offline);
					}
					controller.updateStatus();
					// The delayed runnable is posted 3000 ms later unless the status is AUTH_FAIL
					// or HANDSHAKE_FAIL; a null status still posts it.
					if (connectionStatus != ConnectionStatus.AUTH_FAIL && connectionStatus != ConnectionStatus.HANDSHAKE_FAIL) {
						controller.handler.postDelayed(new DelayedRunnable(controller, (byte) 0), 3000L);
					}
				}
				break;
		}
	}
}
