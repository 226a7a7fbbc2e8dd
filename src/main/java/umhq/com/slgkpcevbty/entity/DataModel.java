/*
 * Holds one film's fields as parsed by MovieDataUtils.load from assets/movies.json; they are set
 * once in the constructor and only read afterwards. MovieDataUtils selects films by exact
 * movieType and region matches and searches title and des.
 */
package umhq.com.slgkpcevbty.entity;

/**
 * One film of the bundled film data.
 */
public class DataModel {

    /**
     * MovieDataUtils.findById matches on this; if two films share an id, the first one in the list
     * is returned.
     */
    private long id;
    private String title;
    private String des;
    /**
     * Filled from the JSON key "type".
     */
    private String movieType;
    private String region;
    private String directors;
    private String actors;
    private String content;
    private String img;

    public DataModel(long id, String title, String des, String movieType, String region,
                     String directors, String actors, String content, String img) {
        this.id = id;
        this.title = title;
        this.des = des;
        this.movieType = movieType;
        this.region = region;
        this.directors = directors;
        this.actors = actors;
        this.content = content;
        this.img = img;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getMovieType() {
        return movieType;
    }

    public String getRegion() {
        return region;
    }

    public String getDirectors() {
        return directors;
    }

    public String getActors() {
        return actors;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
