/*
 * Part of the stand-in for the app's own server, which can't be had (see BackendServer).
 * The seed catalogue read from stubs/data/catalogue.json, the JSON shapes the client parses, and
 * the placeholder media: a generated two-second tone per audio file, a solid-colour PNG per image.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.stream.Collectors;

final class Catalogue {
    static final class Track { int id; String songName, duration; List<Integer> artists; transient Coll album; }

    /** An album, artist, trending collection or popular artist: a named list of song ids. */
    static final class Coll {
        int id, year;
        String name, imageName = "";
        boolean other;
        List<String> images = new ArrayList<>();
        List<Track> tracks = new ArrayList<>();
        List<Integer> songs = new ArrayList<>();
    }

    static final class Prog { int id, type; String name, imageName, startDate; }
    static final class Video { int id; String name, imageurl, youtubeId; transient int views, likes, dislikes; transient Cat cat; }
    static final class Cat { int id; String name; List<Video> videos; }
    static final class Note { int type; String msg, imageName; }

    static final class Data {
        List<Coll> artists, albums, trending, popularArtists;
        List<Prog> programs;
        List<Cat> videoCategories;
        JsonArray plans, todaySpecial;
        List<Note> notifications;
        @SerializedName("byte") JsonObject byteBanner;
        String otherLanguage, radio;
        int songOfDay;
    }

    final Data d;
    final Map<Integer, Track> songs = new LinkedHashMap<>();
    /** Albums, other-language albums, artists and trending share one id space (#23 gets only an id). */
    final Map<Integer, Coll> colls = new HashMap<>();
    final Map<Integer, Coll> popular = new LinkedHashMap<>();
    final Map<Integer, Cat> categories = new LinkedHashMap<>();
    final Map<Integer, Video> videos = new LinkedHashMap<>();
    final Set<String> images = new HashSet<>(), audio = new HashSet<>();
    private final Map<String, byte[]> media = new HashMap<>();

    Catalogue(Gson gson) throws IOException {
        JsonObject raw = gson.fromJson(Files.readString(find(), StandardCharsets.UTF_8), JsonObject.class);
        d = gson.fromJson(raw, Data.class);
        for (Coll a : d.albums) {
            colls.put(a.id, a);
            for (Track t : a.tracks) { t.album = a; a.songs.add(t.id); songs.put(t.id, t); audio.add(media(t)); }
        }
        for (Coll a : d.artists) {
            colls.put(a.id, a);
            for (Track t : songs.values()) if (t.artists.contains(a.id)) a.songs.add(t.id);
        }
        for (Coll t : d.trending) colls.put(t.id, t);
        for (Coll p : d.popularArtists) popular.put(p.id, p);
        for (Cat c : d.videoCategories) {
            categories.put(c.id, c);
            for (Video v : c.videos) { v.cat = c; videos.put(v.id, v); }
        }
        for (Prog p : d.programs) audio.add(media(p));
        audio.add(d.radio);
        collectImages(raw);
        images.add("no_image.jpg");
    }

    /** stubs/data/catalogue.json, looked up from the working directory and its parents. */
    private static Path find() throws IOException {
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path f = p.resolve("stubs/data/catalogue.json");
            if (Files.exists(f)) return f;
        }
        throw new IOException("stubs/data/catalogue.json not found from " + Paths.get("").toAbsolutePath());
    }

    private void collectImages(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> collectImages(x.getValue()));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(this::collectImages);
        else if (e.isJsonPrimitive() && e.getAsString().matches(".+\\.(png|jpg)")) images.add(e.getAsString());
    }

    static String media(Track t) { return "song_" + t.id + ".wav"; }
    static String media(Prog p) { return "program_" + p.id + ".wav"; }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    // ---- JSON shapes (keys as the client's models name them) ----

    Map<String, Object> song(int id, String createdDate) {
        Track t = songs.get(id);
        List<Coll> artists = t.artists.stream().map(colls::get).collect(Collectors.toList());
        return m("id", t.id, "songName", t.songName, "mediaName", media(t), "imageName", t.album.imageName,
                "duration", t.duration, "createdDate", createdDate, "albumName", t.album.name,
                "albumImageName", t.album.imageName, "artistName", artists.stream().map(a -> a.name).collect(Collectors.toList()),
                "artist", artists.stream().map(a -> m("artistName", a.name, "imageName", a.imageName)).collect(Collectors.toList()),
                "year", t.album.year, "songCount", t.album.songs.size());
    }

    List<Map<String, Object>> songs(Collection<Integer> ids) {
        return ids.stream().map(i -> song(i, "")).collect(Collectors.toList());
    }

    static Map<String, Object> album(Coll c) {
        return m("id", c.id, "name", c.name, "imageName", c.imageName, "year", String.valueOf(c.year), "songCount", c.songs.size());
    }

    static Map<String, Object> artist(Coll c) {
        return m("id", c.id, "name", c.name, "imageName", c.imageName, "songCount", c.songs.size());
    }

    static Map<String, Object> popularArtist(Coll c) {
        return m("id", c.id, "name", c.name, "songCount", c.songs.size(), "imageName", c.imageName, "images", c.images);
    }

    Map<String, Object> detail(int id, String name, String imageName, int year, Collection<Integer> ids) {
        return m("id", id, "name", name, "imageName", imageName, "year", year, "songsList", songs(ids));
    }

    Map<String, Object> detail(Coll c) { return detail(c.id, c.name, c.imageName, c.year, c.songs); }

    static Map<String, Object> program(Prog p) {
        return m("id", p.id, "name", p.name, "imageName", p.imageName, "mediaName", media(p), "startDate", p.startDate, "type", p.type);
    }

    static Map<String, Object> liveProgram(Prog p) {
        return m("id", p.id, "name", p.name, "imageName", p.imageName, "fileName", media(p), "programDate", p.startDate);
    }

    static Map<String, Object> video(Video v) {
        String url = "https://www.youtube.com/watch?v=" + v.youtubeId;
        return m("id", v.id, "name", v.name, "imageurl", v.imageurl, "videourl", url, "typeId", v.cat.id,
                "typeName", v.cat.name, "viewCount", v.views, "likeCount", v.likes, "dislikeCount", v.dislikes,
                "deepLink", "Watch " + v.name + ": " + url);
    }

    static Map<String, Object> videoCounts(Video v) {
        return m("id", v.id, "viewCount", v.views, "likeCount", v.likes, "dislikeCount", v.dislikes);
    }

    Map<String, Object> category(Cat c) {
        return m("id", c.id, "name", c.name, "exclusiveVideo", c.videos.stream().map(Catalogue::video).collect(Collectors.toList()));
    }

    // ---- media ----

    /** The bytes of a catalogue image or audio file, generated once; null if the catalogue names no such file. */
    synchronized byte[] file(boolean image, String name) throws IOException {
        if (!(image ? images : audio).contains(name)) return null;
        byte[] b = media.get(name);
        if (b == null) media.put(name, b = image ? png(name) : wav(name));
        return b;
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.75f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A 2 s mono 16-bit 8 kHz WAV tone; the pitch differs per file name. */
    private static byte[] wav(String name) {
        int rate = 8000, n = rate * 2;
        double hz = 220 * Math.pow(2, Math.floorMod(name.hashCode(), 24) / 12.0);
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return b.array();
    }
}
