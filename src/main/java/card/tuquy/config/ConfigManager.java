/*
 * Shared holder of the server address and partner data, filled from a control XML fetched over
 * HTTP, plus fixed core data about this build and device. checkVersion tells the listener that it
 * has started and sends the request. Once the reply has been read, it posts onComplete to the
 * render thread.
 */
package card.tuquy.config;

import card.tuquy.manager.SmartLogger;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.XmlReader;

public class ConfigManager {
    private static ConfigManager instance;
    public String host;
    public int port;
    private PartnerData partnerData = new PartnerData();
    /**
     * Creating CoreData reads Gdx.app, so the first getInstance call must come after the
     * application starts.
     */
    private CoreData coreData = new CoreData();

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public PartnerData getPartnerData() {
        return partnerData;
    }

    public CoreData getCoreData() {
        return coreData;
    }

    /** Reads the game server and the partner data from the control XML at url. */
    public void checkVersion(final ConfigManagerListener listener, final String url) {
        listener.onCheckingVersion();
        Net.HttpRequest req = new Net.HttpRequest(Net.HttpMethods.GET);
        req.setUrl(url);
        Gdx.net.sendHttpRequest(req, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                try {
                    // Expects a root with a server element carrying host and port, and a partner
                    // element carrying partner and refCode. A missing element or value, or a port
                    // that is not a number, throws and is routed to failed.
                    XmlReader.Element control = new XmlReader().parse(httpResponse.getResultAsString());
                    XmlReader.Element server = control.getChildByName("server");
                    XmlReader.Element partner = control.getChildByName("partner");
                    host = server.get("host");
                    port = server.getInt("port");
                    partnerData.partner = partner.get("partner");
                    partnerData.refCode = partner.get("refCode");
                } catch (RuntimeException e) {
                    failed(e);
                    return;
                }
                // The HTTP reply arrives off the render thread, so the listener is called through
                // postRunnable.
                Gdx.app.postRunnable(listener::onComplete);
            }

            @Override
            public void failed(Throwable t) {
                SmartLogger.getInstance().error(ConfigManager.this, "Checkversion failed for " + url + ": " + t);
            }

            @Override
            public void cancelled() {
            }
        });
    }

    public static class PartnerData {
        public String partner;
        public String refCode;
    }

    public static class CoreData {
        public int versionCode = 1;
        public String deviceInfo = Gdx.app.getType() + " " + System.getProperty("os.name");
    }

    public interface ConfigManagerListener {
        void onComplete();

        void onCheckingVersion();

        void onNeedUpdateData();
    }
}
