/*
 * Holds the shared message separators and the two locations the config is fetched from.
 */
package card.tuquy.util;

public class Constant {
    public static final String SEPERATOR_N4 = "~";
    public static final String SEPERATOR_ELEMENT = "#";
    /**
     * Read when the class initialises, so the config.url and config.url2 system properties take
     * effect only if set before that, as HeadlessGame does.
     */
    public static final String CONFIG_URL = System.getProperty("config.url", "http://cards-config.example/resource/xml/xml_control.xml");
    public static final String CONFIG_URL_2 = System.getProperty("config.url2", "http://203.0.113.10:8888/tuquy/xml_control.xml");
}
