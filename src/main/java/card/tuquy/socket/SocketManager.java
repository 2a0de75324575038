/*
 * Keeps one TCP connection to the game server for the whole game. send opens it on first use and
 * writes each request as one line, while a daemon thread reads reply lines. Each reply is matched
 * by id to a response class, built and parsed on that thread, then handed to
 * ScreenManager.dispatch on the render thread, where controllers see it.
 */
package card.tuquy.socket;

import card.tuquy.base.request.IRequest;
import card.tuquy.base.response.IResponse;
import card.tuquy.config.ConfigManager;
import card.tuquy.manager.ScreenManager;
import card.tuquy.manager.SmartLogger;
import card.tuquy.response.userhome.ChargingCardResponse;
import card.tuquy.response.userhome.ChargingSMSListRespone;
import card.tuquy.response.userhome.GetTopResponse;
import card.tuquy.response.userhome.LoginResponse;
import card.tuquy.response.userhome.QuickPlayResponse;
import card.tuquy.response.userhome.RewardListResponse;
import card.tuquy.response.userhome.TableListResponse;
import card.tuquy.util.Constant;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.Socket;
import com.badlogic.gdx.net.SocketHints;
import com.badlogic.gdx.utils.ObjectMap;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** One message a line to the game server; each reply line is id~1|0~content. */
public class SocketManager {
	private static SocketManager instance;
	/**
	 * Maps each reply id to its response class. Each class needs a no-argument constructor,
	 * because receive creates it reflectively, and both login ids map to LoginResponse.
	 */
	private static ObjectMap<String, Class<? extends IResponse>> responses = new ObjectMap<String, Class<? extends IResponse>>();
	private Socket socket;

	static {
		responses.put("1000", LoginResponse.class);
		responses.put("100001", LoginResponse.class);
		responses.put("2000", TableListResponse.class);
		responses.put("2001", QuickPlayResponse.class);
		responses.put("3000", GetTopResponse.class);
		responses.put("4000", ChargingSMSListRespone.class);
		responses.put("4001", ChargingCardResponse.class);
		responses.put("5000", RewardListResponse.class);
	}

	public static SocketManager getInstance() {
		if (instance == null) {
			instance = new SocketManager();
		}
		return instance;
	}

	public void send(IRequest request) {
		try {
			// Connects on first use, and again after a failed write has cleared the socket.
			if (socket == null || !socket.isConnected()) {
				connect();
			}
			// One message per line, encoded as UTF-8.
			socket.getOutputStream().write((request.pack().content + "\n").getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			SmartLogger.getInstance().error(this, "Send failed: " + e);
			// Dropping the socket makes the next send reconnect; the failed request is not
			// retried.
			socket = null;
		}
	}

	private void connect() {
		// Host and port come from ConfigManager, so configuration must be loaded before the first
		// send.
		socket = Gdx.net.newClientSocket(Net.Protocol.TCP, ConfigManager.getInstance().host, ConfigManager.getInstance().port, new SocketHints());
		final BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		// Blocking reads run off the render thread; readLine returns null when the server closes
		// the connection, which ends the loop.
		Thread thread = new Thread(() -> {
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					receive(line);
				}
			} catch (Exception e) {
				SmartLogger.getInstance().error(SocketManager.this, "Connection lost: " + e);
			}
		}, "socket-reader");
		// A daemon thread, so an open connection never keeps the JVM from exiting.
		thread.setDaemon(true);
		thread.start();
	}

	private void receive(String line) throws ReflectiveOperationException {
		// The limit of 3 keeps any ~ inside the content intact: 2001~1~a~b splits into 2001, 1 and
		// a~b.
		String[] parts = line.split(Constant.SEPERATOR_N4, 3);
		Class<? extends IResponse> cls = responses.get(parts[0]);
		if (cls == null) {
			SmartLogger.getInstance().error(this, "Unknown reply: " + line);
			return;
		}
		final IResponse response = cls.getDeclaredConstructor().newInstance()
				.parse(parts[0], "1".equals(parts[1]), parts.length > 2 ? parts[2] : "");
		// Parsing happens on the reader thread, and only dispatch moves to the render thread, so
		// controllers update the UI there.
		Gdx.app.postRunnable(() -> ScreenManager.getInstance().dispatch(response));
	}
}
