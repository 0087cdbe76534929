package net.velrotia.wenda.vo;

/**
 * One block of a question's detail or an answer's content: "product" (id, name,
 * thumbnailImageUrl), "text" (HTML content) or "img" (url).
 */
public class QuestionContentVO {
    private String type;
    private String id;
    private String name;
    private String thumbnailImageUrl;
    private String content;
    private String url;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
