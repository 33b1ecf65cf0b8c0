/*
 * On callback, reads a switch setting (defaulting to true) using the host's context. Only when it
 * differs from the host's stored state does it store the new value and call PushSync.syncSwitch.
 */
package app.net;

public class PushSwitchCallback extends com.xiaomi.push.service.ak.a {
	public final PushSwitchHost host;

	public PushSwitchCallback(PushSwitchHost host, int id, String name) {
		super(id, name);
		this.host = host;
	}

	@Override
	public void onCallback() {
		boolean enabled = com.xiaomi.push.service.ak.a(PushSwitchHost.getContext(host)).a(com.xiaomi.push.hr.AggregatePushSwitch.a(), true);
		if (PushSwitchHost.isSwitchOn(host) != enabled) {
			PushSwitchHost.setSwitchOn(host, enabled);
			PushSync.syncSwitch(PushSwitchHost.getContext(host));
		}
	}
}
