package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server action for uploading an image (avatars, ID photos, covers, evidence): stores the
 * file and answers the address it is served at.
 */
public class UploadActions implements StandinServer.Action {

    public static final String UPLOAD_OK = "20057";

    private final Store store;

    private UploadActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        server.on("Quan_Api", new UploadActions(server.store()), "tieimg_upload");
    }

    @Override
    public Reply run(Request req) {
        Request.Upload file = req.files.get("img_file");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail("请选择图片");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("img_name", file.filename);
        store.insert("uploads", row);
        row.put("url", store.putFile("upload_" + row.get("id") + ".jpg", file.bytes));
        return Reply.of(UPLOAD_OK, "上传成功", row);
    }
}
