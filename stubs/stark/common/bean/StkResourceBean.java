/* Stand-in for the stark resource server's item (not served): the fields its answer carries. */
package stark.common.bean;

public class StkResourceBean {

    private String name;
    private String desc;
    private String tag_name;
    private String hashid;
    private String read_url;
    private String thumbnail_url;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getHashid() {
        return hashid;
    }

    public String getRead_url() {
        return read_url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }
}
