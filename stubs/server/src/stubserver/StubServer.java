// Stand-in for the app's own HTTP server (JDK com.sun.net.httpserver): answers the app's requests from stubs/server/data and its own state.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    interface Route {
        Object handle(Req r) throws IOException;
    }

    static final class Req {
        String path;
        String base;
        byte[] body;
        final Map<String, String> params = new HashMap<>();

        String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return "";
        }

        int num(String def, String... names) {
            String v = p(names);
            try {
                return Integer.parseInt(v.isEmpty() ? def : v);
            } catch (NumberFormatException e) {
                return Integer.parseInt(def);
            }
        }
    }

    /** A reply other than a JSON object with status 200: an HTTP code, and a body that is JSON or raw bytes. */
    static final class Reply {
        final int code;
        final Object body;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, Object body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    private final Path dataDir;
    private final Map<String, Object> site;
    private final Map<String, Object> theme;
    private final List<Map<String, Object>> channels;
    private final List<Map<String, Object>> news;
    private final List<Map<String, Object>> users;
    private final Map<String, Object> adverts;
    private final Map<String, List<Map<String, Object>>> posted = new HashMap<>();
    private final Map<String, Set<String>> praises = new HashMap<>();
    private final Map<String, Set<String>> collects = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private StubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        site = load("site.json");
        theme = load("theme.json");
        channels = (List<Map<String, Object>>) load("channels.json").get("channels");
        news = (List<Map<String, Object>>) load("news.json").get("news");
        users = (List<Map<String, Object>>) load("users.json").get("users");
        adverts = load("adverts.json");
        Route siteInfo = r -> ok(siteFor(r));
        routes.put("json/config/site.sitejson", siteInfo);
        routes.put("configapi/api/config/site/getSiteInfo", siteInfo);
        Route theme = r -> ok(map("json", themeFor(r)));
        routes.put("configapi/api/config/requestAppConfigByMap", theme);
        routes.put("configapi/api/config/channel/getChannelList", r -> channelList(r, r.p("pid", "channelId", "id")));
        routes.put("configapi/api/config/channel/getChildChannelListByCode", r -> channelList(r, r.p("code", "channelCode", "alias")));
        routes.put("contentapi/api/content/getContentList", r -> newsList(r, r.p("channelId")));
        Route search = r -> search(r);
        routes.put("contentapi/api/content/search/v2", search);
        routes.put("contentapi/api/content/getCarouselList", r -> flagged(r, r.p("channelId"), "carouselImg"));
        routes.put("contentapi/api/content/getIsTopContentList", r -> flagged(r, r.p("channelId", "code"), "isTop"));
        routes.put("contentapi/api/content/getContentDetail", r -> detail(r));
        Route comments = r -> comments(r);
        routes.put("contentapi/api/content/getFirstCommentList", comments);
        routes.put("contentapi/api/content/addComment", r -> addComment(r));
        routes.put("contentapi/api/content/addPraise", r -> mark(r, praises, true, "praiseCount", "isPraise"));
        routes.put("contentapi/api/content/delPraise", r -> mark(r, praises, false, "praiseCount", "isPraise"));
        routes.put("contentapi/api/content/collect", r -> mark(r, collects, true, "collectCount", "isCollect"));
        routes.put("contentapi/api/content/deleteCollect", r -> mark(r, collects, false, "collectCount", "isCollect"));
        routes.put("contentapi/api/content/getCollectList", r -> collectList(r));
        routes.put("memberapi/api/member/login", r -> login(r));
        routes.put("memberapi/api/member/getUserInfo", r -> userInfo(r));
        routes.put("json/advert/advert.advertjson", r -> advertsNow(r, false));
        routes.put("json/advert/version.advertjson", r -> advertsNow(r, true));
        // an advert shown (operateType 1) or clicked (2): counted per advert and launch; unknown adverts are refused
        routes.put("advertapi/api/advert/addAdvertRecord", r -> {
            boolean known = false;
            for (Object o : asList(adverts.get("data"))) {
                for (Object a : asList(asMap(o).get("advertList"))) known |= str(asMap(a), "id").equals(r.p("advertId"));
            }
            if (!known) return fail(404, "no advert " + r.p("advertId"));
            if (!r.p("operateType").equals("1") && !r.p("operateType").equals("2")) return fail(400, "operateType is 1 (shown) or 2 (clicked)");
            String key = r.p("advertId") + "/" + r.p("launchId") + (r.p("operateType").equals("1") ? "/shown" : "/clicked");
            advertRecords.merge(key, 1L, Long::sum);
            return ok(map("count", advertRecords.get(key)));
        });
        weatherAndPageRoutes();
        newsRoutes();
        newsScreenRoutes();
        subscribeRoutes();
        rftRoutes();
        coreRoutes();
        mainRoutes();
        meRoutes();
        splashRoutes();
        lowerRoutes();
        corebRoutes();
    }

    // ---- part lower: the signed-in user's head image upload, a multipart form; the picture is then served at its url;
    // the media application (记者认证): applyMedia remembers the signed-in user's application, authInfoList lists it among
    // the user's review notices (unread until listed once) ----

    private final Map<String, List<Map<String, Object>>> mediaApplications = new HashMap<>();

    private void lowerRoutes() throws IOException {
        // The joint certification's area picker: the areas of media.json, a bare JSON array as the app parses it.
        List<Object> areas = asList(load("media.json").get("areas"));
        routes.put("mpapi/api/media/getArea", r -> areas);
        routes.put("mpapi/api/media/applyMedia", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            Map<String, Object> notice = map("mediaName", user.get("username"));
            notice.put("mediaIconUrl", url(r, user.get("headimg")));
            notice.put("modifyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            notice.put("auditReason", "您的媒体认证申请已提交，正在审核中");
            notice.put("readStatus", "status_unread");
            mediaApplications.computeIfAbsent(str(user, "id"), k -> new ArrayList<>()).add(0, notice);
            return envelope(200, "认证申请已提交，请等待审核");
        });
        routes.put("mpapi/api/media/authInfoList", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> notice : mediaApplications.getOrDefault(str(user, "id"), List.of())) {
                list.add(new LinkedHashMap<>(notice));
                notice.put("readStatus", "status_read");
            }
            return ok(map("list", list));
        });
        routes.put("memberapi/api/member/o2o/getToken", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            String token = md5("o2o:" + str(user, "id") + ":" + r.p("application"));
            Map<String, Object> m = map("lesseeCode", site.get("alias"));
            m.put("token", token);
            m.put("utoken", token);
            return ok(m);
        });
        // The partner shop-card account of the user whose balance token (getToken's, no application) is sent.
        routes.put("memberapi/api/member/o2oUserInfo", r -> {
            for (Map<String, Object> u : users) {
                if (!md5("o2o:" + str(u, "id") + ":").equals(r.p("utoken"))) continue;
                Map<String, Object> account = map("accountId", "acc-" + str(u, "id"));
                account.put("cardAccountBalance", str(u, "o2oBalance").isEmpty() ? "0" : str(u, "o2oBalance"));
                return ok(map("obj", account));
            }
            return fail(500, "token无效");
        });
        routes.put("memberapi/api/member/uploadHeadImg", r -> {
            byte[] picture = multipart(r);
            if (currentUser(r) == null) return refused(r);
            if (picture == null) return fail(400, "no file");
            return ok(map("url", keepPictures(r, List.of(picture)).get(0)));
        });
    }

    /** A multipart form body: its text parts go into the params; returns its (last) file part's bytes, or null. */
    private static byte[] multipart(Req r) {
        List<byte[]> files = multipartFiles(r);
        return files.isEmpty() ? null : files.get(files.size() - 1);
    }

    /** A multipart form body's file parts, in order (none for a plain form); its text parts go into the params. */
    private static List<byte[]> multipartFiles(Req r) {
        String text = new String(r.body, StandardCharsets.ISO_8859_1);
        int end = text.indexOf("\r\n");
        List<byte[]> files = new ArrayList<>();
        if (!text.startsWith("--") || end < 0) return files;
        for (String part : ("\r\n" + text).split(Pattern.quote("\r\n" + text.substring(0, end)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            byte[] content = part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) {
                files.add(content);
            } else {
                r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
        return files;
    }

    /** Keeps uploaded pictures, each served at files/upload/<md5>.jpg; returns their urls. */
    private List<Object> keepPictures(Req r, List<byte[]> pictures) {
        List<Object> urls = new ArrayList<>();
        for (byte[] picture : pictures) {
            String path = "files/upload/" + md5(new String(picture, StandardCharsets.ISO_8859_1)) + ".jpg";
            routes.put(path, x -> new Reply(200, picture, "image/jpeg"));
            urls.add(r.base + path);
        }
        return urls;
    }

    // ---- the start's version check (part splash): the published Android release, by default the data's appRelease ----

    private Map<String, Object> release;
    private final List<Map<String, Object>> pops = new ArrayList<>();

    private void splashRoutes() {
        release = asMap(site.get("appRelease"));
        routes.put(str(site, "versionJsonPath"), r -> {
            Map<String, Object> android = new LinkedHashMap<>(release);
            android.put("downUrl", url(r, android.remove("file")));
            return ok(map("data", map("android", android)));
        });
        // A new release is published (version, title, content, isUpdate); one without fields brings back the data's release.
        routes.put("json/version/publish", r -> {
            release = new LinkedHashMap<>(asMap(site.get("appRelease")));
            for (String k : new String[]{"version", "title", "content"}) if (!r.p(k).isEmpty()) release.put(k, r.p(k));
            if (!r.p("isUpdate").isEmpty()) release.put("isUpdate", (long) r.num("2", "isUpdate"));
            return ok(map("data", release));
        });
        // The pop-up adverts shown after the start: published ones whose time has come and not passed.
        routes.put(str(site, "ejectJsonPath"), r -> {
            long now = System.currentTimeMillis();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : pops) {
                if (num(p.get("startTime")) >= now || num(p.get("endTime")) <= now) continue;
                Map<String, Object> v = new LinkedHashMap<>(p);
                v.put("ejectUrl", url(r, p.get("ejectUrl")));
                v.put("picList", List.of(v.get("ejectUrl")));
                list.add(v);
            }
            return ok(map("data", list));
        });
        // The site's feature switches (its extendConfigInfo JSON) are published; one without config takes them away.
        routes.put("json/config/publish", r -> {
            if (r.p("config").isEmpty()) site.remove("extendConfigInfo");
            else site.put("extendConfigInfo", r.p("config"));
            return ok(map("data", r.p("config")));
        });
        // A button of the home tab's title bar is published (toolType, name); one without tool takes the bar's buttons away.
        routes.put("json/theme/tool/publish", r -> {
            Map<String, Object> home = asMap(asList(theme.get("footList")).get(0));
            if (r.p("tool").isEmpty()) home.remove("topNav");
            else {
                Map<String, Object> tool = map("toolType", r.p("tool"));
                tool.put("name", r.p("name"));
                home.put("topNav", map("navList", List.of(tool)));
            }
            return ok(map("data", home));
        });
        // A foot tab is published (name, tool type, link code, the template of tplAndTop, a media tab's wemediaType) in place of the tab at index, or
        // after the theme's own without one; the next test's server has the data's tabs.
        routes.put("json/theme/foot/publish", r -> {
            List<Object> feet = asList(theme.get("footList"));
            boolean replace = !r.p("index").isEmpty();
            Map<String, Object> foot = replace ? new LinkedHashMap<>(asMap(feet.get(Integer.parseInt(r.p("index"))))) : map("icon", "icon.png");
            foot.putIfAbsent("iconActive", "icon_active.png");
            foot.put("name", r.p("name"));
            foot.put("toolType", r.p("tool"));
            foot.put("outLinkCode", r.p("link"));
            foot.put("tplAndTop", r.p("tpl").isEmpty() ? List.of() : List.of(r.p("tpl")));
            if (!r.p("wemedia").isEmpty()) foot.put("wemediaType", Long.parseLong(r.p("wemedia")));
            if (replace) feet.set(Integer.parseInt(r.p("index")), foot); else feet.add(foot);
            return ok(map("data", foot));
        });
        // A pop-up advert is published (name, picture file, link) for the given minutes from now; one without a name clears them.
        routes.put("json/advert/eject/publish", r -> {
            if (r.p("name").isEmpty()) pops.clear();
            else {
                Map<String, Object> p = map("ejectId", "eject-" + (pops.size() + 1));
                p.put("name", r.p("name"));
                p.put("ejectUrl", r.p("pic"));
                p.put("outUrl", r.p("url"));
                p.put("startTime", System.currentTimeMillis() - 1000);
                p.put("endTime", System.currentTimeMillis() + 60_000L * r.num("60", "minutes"));
                pops.add(p);
            }
            return ok(map("data", pops));
        });
    }

    // ---- radio/TV (part subrft): live channels by type and their programs from rft.json ----

    private List<Map<String, Object>> rftChannels;
    private List<Map<String, Object>> rftPrograms;
    private List<Map<String, Object>> rftSchedule;
    private final Map<String, Long> playCounts = new HashMap<>();

    @SuppressWarnings("unchecked")
    private void rftRoutes() throws IOException {
        Map<String, Object> m = load("rft.json");
        rftChannels = (List<Map<String, Object>>) m.get("channels");
        rftPrograms = (List<Map<String, Object>>) m.get("programs");
        rftSchedule = (List<Map<String, Object>>) m.get("schedule");
        routes.put("rftapi/api/rft/getEpgInfo", r -> epg(r));
        Route lives = r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : rftChannels) {
                if (!r.p("type").isEmpty() && !r.p("type").equals(str(c, "type"))) continue;
                list.add(rftChannel(r, c));
            }
            return page(r, list, false);
        };
        routes.put("rftapi/api/rft/getLiveList", lives);
        routes.put("rftapi/api/rft/requestRTFLiveList", lives);
        routes.put("rftapi/api/rft/getLiveChannelInfo", r -> {
            for (Map<String, Object> c : rftChannels) {
                if (!str(c, "id").equals(r.p("channelId", "id"))) continue;
                Map<String, Object> v = ok(map("channelName", c.get("channelName")));
                v.put("programName", c.get("liveProgramName"));
                v.put("shareUrl", r.base + "share/rft/" + c.get("id"));
                return v;
            }
            return fail(404, "no channel " + r.p("channelId", "id"));
        });
        List<Map<String, Object>> vods = (List<Map<String, Object>>) m.get("vods");
        routes.put("rftapi/api/rft/getProgramDetail", r -> {
            for (Map<String, Object> p : rftPrograms) {
                if (!str(p, "id").equals(r.p("programId", "id"))) continue;
                Map<String, Object> v = ok(map("programName", p.get("programName")));
                for (Map<String, Object> c : rftChannels) {
                    if (str(c, "id").equals(str(p, "channelId"))) v.put("channelName", c.get("channelName"));
                }
                v.put("shareUrl", r.base + "share/program/" + p.get("id"));
                List<Object> urls = new ArrayList<>();
                for (Map<String, Object> e : vods) if (str(e, "programId").equals(str(p, "id"))) urls.add(url(r, e.get("playUrl")));
                v.put("list", urls);
                return v;
            }
            return fail(404, "no program " + r.p("programId", "id"));
        });
        // (part server) a program played: its play count, kept per program
        routes.put("rftapi/api/rft/addPlayCount", r -> {
            for (Map<String, Object> p : rftPrograms) {
                if (str(p, "id").equals(r.p("programId", "id"))) return ok(map("playCount", playCounts.merge(str(p, "id"), 1L, Long::sum)));
            }
            return fail(404, "no program " + r.p("programId", "id"));
        });
        // A channel's programs.
        routes.put("rftapi/api/rft/getChannelProgramList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : rftPrograms) {
                if (!str(p, "channelId").equals(r.p("channelId"))) continue;
                Map<String, Object> e = new LinkedHashMap<>(p);
                e.put("cover", url(r, p.get("cover")));
                e.put("shareUrl", r.base + "share/program/" + p.get("id"));
                list.add(e);
            }
            return ok(map("list", list));
        });
        // The episodes of a program on demand.
        routes.put("rftapi/api/rft/getProgramVodList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : vods) {
                if (!str(v, "programId").equals(r.p("programId"))) continue;
                Map<String, Object> e = new LinkedHashMap<>(v);
                e.put("coverImg", url(r, v.get("coverImg")));
                e.put("playUrl", url(r, v.get("playUrl")));
                e.put("shareUrl", r.base + "share/vod/" + v.get("id"));
                list.add(e);
            }
            return page(r, list, false);
        });
        // Programs on demand found by a word (a search, a category's "more" list): the episodes whose title or
        // program name holds "keyword", of TV (type 1) or radio (type 2) channels.
        Route choice = r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : vods) {
                Map<String, Object> program = null;
                for (Map<String, Object> p : rftPrograms) if (str(p, "id").equals(str(v, "programId"))) program = p;
                String channelType = "";
                for (Map<String, Object> c : rftChannels) if (program != null && str(c, "id").equals(str(program, "channelId"))) channelType = str(c, "type");
                if (!r.p("type").isEmpty() && !r.p("type").equals("0") && !r.p("type").equals(channelType)) continue;
                String word = r.p("keyword");
                if (!str(v, "title").contains(word) && (program == null || !str(program, "programName").contains(word))) continue;
                Map<String, Object> e = new LinkedHashMap<>(v);
                e.put("coverImg", url(r, v.get("coverImg")));
                e.put("playUrl", url(r, v.get("playUrl")));
                e.put("shareUrl", r.base + "share/vod/" + v.get("id"));
                list.add(e);
            }
            return ok(map("list", list));
        };
        routes.put("rftapi/api/rft/getChoiceProgramListByCategoryId", choice);
        routes.put("rftapi/api/rft/rTFSearch", choice);
        // A program's comments, newest first; writing and deleting one's own need a signed-in user.
        routes.put("rftapi/api/comment/getVodCommentList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : posted.getOrDefault("program:" + r.p("programId"), List.of())) {
                Map<String, Object> e = new LinkedHashMap<>(c);
                Map<String, Object> u = user(str(c, "userId"));
                e.put("userName", u != null ? u.get("username") : "");
                e.put("userIcon", u != null ? url(r, u.get("headimg")) : "");
                list.add(e);
            }
            return page(r, list, false);
        });
        routes.put("rftapi/api/comment/addVodComment", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            String id = r.p("programId");
            if (rftPrograms.stream().noneMatch(p -> str(p, "id").equals(id))) return fail(404, "no program " + id);
            if (r.p("txt").trim().isEmpty()) return fail(400, "comment text is empty");
            Map<String, Object> c = map("id", UUID.randomUUID().toString().replace("-", ""));
            c.put("userId", user.get("id"));
            c.put("txt", r.p("txt"));
            c.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            posted.computeIfAbsent("program:" + id, k -> new ArrayList<>()).add(0, c);
            return ok(map("id", c.get("id")));
        });
        routes.put("rftapi/api/comment/deleteMyComment", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            for (Map.Entry<String, List<Map<String, Object>>> e : posted.entrySet()) {
                if (e.getKey().startsWith("program:") && e.getValue().removeIf(c -> str(c, "id").equals(r.p("id")) && str(c, "userId").equals(str(user, "id")))) return ok(map("id", r.p("id")));
            }
            return fail(404, "no own comment " + r.p("id"));
        });
        // A program's (else a channel's) chat: the data's messages then those sent here; "new" ones follow lastId.
        for (Map<String, Object> c : (List<Map<String, Object>>) m.get("chat")) posted.computeIfAbsent("chat:" + str(c, "to"), k -> new ArrayList<>()).add(c);
        routes.put("rftapi/api/rft/getProgramHistoryCommentList", r -> ok(map("list", chat(r, ""))));
        routes.put("rftapi/api/rft/getCommentNewList", r -> ok(map("list", chat(r, r.p("lastId")))));
        routes.put("rftapi/api/rft/doComment", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            if (r.p("content").trim().isEmpty()) return fail(400, "message is empty");
            Map<String, Object> c = map("id", UUID.randomUUID().toString().replace("-", ""));
            c.put("resourceType", 0L);
            c.put("nickName", user.get("username"));
            c.put("content", r.p("content"));
            posted.computeIfAbsent("chat:" + r.p("programId", "channelId"), k -> new ArrayList<>()).add(c);
            return ok(map("id", c.get("id")));
        });
    }

    private List<Map<String, Object>> chat(Req r, String lastId) {
        List<Map<String, Object>> all = posted.getOrDefault("chat:" + r.p("programId", "channelId"), List.of());
        int from = 0;
        for (int i = 0; i < all.size(); i++) if (str(all.get(i), "id").equals(lastId)) from = i + 1;
        return new ArrayList<>(all.subList(from, all.size()));
    }

    /** The guide of a channel for one day (yyyy-MM-dd): each slot runs until the next one, the last until midnight. */
    private Object epg(Req r) {
        String id = r.p("id", "channelId");
        boolean known = false;
        for (Map<String, Object> c : rftChannels) known |= str(c, "id").equals(id);
        if (!known) return fail(404, "no channel " + id);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        String date = r.p("date").isEmpty() ? new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()) : r.p("date");
        List<Object> list = new ArrayList<>();
        try {
            long midnight = day.parse(date + " 00:00").getTime() + 24L * 3600 * 1000;
            for (int i = 0; i < rftSchedule.size(); i++) {
                Map<String, Object> slot = rftSchedule.get(i);
                long start = day.parse(date + " " + str(slot, "time")).getTime();
                long end = i + 1 < rftSchedule.size() ? day.parse(date + " " + str(rftSchedule.get(i + 1), "time")).getTime() : midnight;
                Map<String, Object> v = map("id", id + "-" + date + "-" + i);
                v.put("title", slot.get("title"));
                v.put("startTime", start);
                v.put("endTime", end);
                v.put("playUrl", r.base + "files/replay/" + v.get("id") + ".m3u8");
                list.add(v);
            }
        } catch (java.text.ParseException e) {
            return fail(400, "bad date " + date);
        }
        return ok(map("list", list));
    }

    private Map<String, Object> rftChannel(Req r, Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.put("coverImg", url(r, c.get("coverImg")));
        v.put("coverImg_s", url(r, c.get("coverImg")));
        v.put("url", url(r, c.get("url")));
        if (c.containsKey("otherUrl")) v.put("otherUrl", str(c, "otherUrl").contains("://") ? c.get("otherUrl") : r.base + c.get("otherUrl"));
        return v;
    }

    // ---- web pages (part corea): a content's page as HTML, for the app's web screen ----

    private void coreRoutes() {
        routes.put("pages/content.html", r -> {
            Map<String, Object> n = item(r.p("id"));
            if (n == null) return fail(404, "no content " + r.p("id"));
            String html = "<html><head><title>" + str(n, "title") + "</title></head><body><h1>" + str(n, "title")
                    + "</h1>" + str(n, "text") + "</body></html>";
            return new Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        // A partner page's sign-in: the signed-in user gets a token for the page's app; a guest is refused.
        routes.put("shopapi/api/ryPlatform/loginExchange", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            Map<String, Object> data = map("userId", str(user, "id"));
            data.put("token", md5(str(user, "id") + ":" + r.p("appId")));
            return ok(map("data", data));
        });
        // A page's file upload (multipart): the file is kept and served at the url the answer names.
        routes.put("pages/upload", r -> {
            byte[] file = multipart(r);
            if (file == null) return fail(400, "no file");
            String path = "files/upload/" + md5(new String(file, StandardCharsets.ISO_8859_1));
            routes.put(path, x -> new Reply(200, file, "application/octet-stream"));
            Map<String, Object> m = ok(map("url", r.base + path));
            m.put("size", (long) file.length);
            return m;
        });
    }

    // ---- the title bars' weather (weather.json: an area's current weather by its code, and its forecast page) and the
    // site's fixed pages html/<name>.html (pages.json: the privacy pages the start and sign-in screens check and link to) ----

    private final Map<String, Long> advertRecords = new HashMap<>();

    @SuppressWarnings("unchecked")
    private void weatherAndPageRoutes() throws IOException {
        List<Map<String, Object>> areas = (List<Map<String, Object>>) load("weather.json").get("areas");
        Map<String, Object> pages = asMap(load("pages.json").get("pages"));
        routes.put("auxiliaryapi/api/weather/getNowWeatherByLocation", r -> {
            for (Map<String, Object> a : areas) {
                if (!asList(a.get("codes")).contains(r.p("jxxw", "location"))) continue;
                Map<String, Object> now = new LinkedHashMap<>(asMap(a.get("now")));
                now.put("obsTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ROOT).format(new Date()));
                Map<String, Object> m = map("code", "200");
                m.put("fxLink", r.base + "pages/weather.html?location=" + r.p("jxxw", "location"));
                m.put("now", now);
                return m;
            }
            return fail(404, "no weather for area " + r.p("jxxw", "location"));
        });
        routes.put("pages/weather.html", r -> {
            for (Map<String, Object> a : areas) {
                if (!asList(a.get("codes")).contains(r.p("location"))) continue;
                Map<String, Object> now = asMap(a.get("now"));
                String html = "<html><head><title>" + a.get("name") + "天气</title></head><body><h1>" + a.get("name") + "</h1><p>"
                        + now.get("text") + " " + now.get("temp") + "°C</p></body></html>";
                return new Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            }
            return fail(404, "no weather for area " + r.p("location"));
        });
        for (Map.Entry<String, Object> e : pages.entrySet()) {
            Map<String, Object> page = asMap(e.getValue());
            routes.put("html/" + e.getKey() + ".html", r -> {
                if (!r.p("siteId").isEmpty() && !r.p("siteId").equals(str(site, "id"))) return fail(404, "no site " + r.p("siteId"));
                StringBuilder html = new StringBuilder("<html><head><title>" + site.get("name") + page.get("title") + "</title></head><body><h1>"
                        + site.get("name") + page.get("title") + "</h1>");
                for (Object p : asList(page.get("paragraphs"))) html.append("<p>").append(p).append("</p>");
                return new Reply(200, html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            });
        }
    }

    // ---- the service tab (part main): service groups from services.json ----
    @SuppressWarnings("unchecked")
    private void mainRoutes() throws IOException {
        List<Map<String, Object>> groups = (List<Map<String, Object>>) load("services.json").get("groups");
        routes.put("memberapi/api/member/requestAppService", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : groups) {
                if (!r.p("pid").equals(str(g, "pid"))) continue;
                Map<String, Object> v = new LinkedHashMap<>(g);
                List<Object> services = new ArrayList<>();
                for (Map<String, Object> s : (List<Map<String, Object>>) g.get("serviceList")) {
                    Map<String, Object> sv = new LinkedHashMap<>(s);
                    sv.put("icon", url(r, s.get("icon")));
                    services.add(sv);
                }
                v.put("serviceList", services);
                list.add(v);
            }
            return ok(map("list", list));
        });
        // search suggestions: the titles of the news that hold the typed key
        routes.put("citycardapi/assist/search/keyword/search", r -> {
            String key = r.p("searchKey").toLowerCase(Locale.ROOT).trim();
            List<Object> titles = new ArrayList<>();
            for (Map<String, Object> n : news) {
                if (!key.isEmpty() && str(n, "title").toLowerCase(Locale.ROOT).contains(key)) titles.add(n.get("title"));
            }
            return ok(map("data", titles));
        });
        // a channel by id or alias, with its children under "list" (the district page)
        routes.put("configapi/api/config/channel/getChannelById", r -> {
            Map<String, Object> c = channel(r.p("id", "alias", "code"));
            if (c == null) return fail(404, "no channel " + r.p("id", "alias", "code"));
            Map<String, Object> m = new LinkedHashMap<>(c);
            m.putAll(asMap(channelList(r, str(c, "id"))));
            return m;
        });
        // the leader detail page: a leader by id, and the news labelled with a leader's label (labelCodes "leader", labelVals the code)
        List<Map<String, Object>> leaders = (List<Map<String, Object>>) load("leaders.json").get("leaders");
        routes.put("auxiliaryapi/api/leader/getLeaderDetail", r -> {
            for (Map<String, Object> l : leaders) {
                if (str(l, "id").equals(r.p("leaderId"))) {
                    Map<String, Object> m = ok(new LinkedHashMap<>(l));
                    m.put("leaderIcon", url(r, l.get("leaderIcon")));
                    return m;
                }
            }
            return fail(404, "no leader " + r.p("leaderId"));
        });
        // the leader channel: its leader types as tabs, and a type's leaders (type is the type's id; 0 asks for all)
        Object types = load("leaders.json").get("types");
        routes.put("json/leader/type/classification.json", r -> ok(map("list", types)));
        routes.put("auxiliaryapi/api/leader/getLeaderList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> l : leaders) {
                if (!"0".equals(r.p("type")) && !str(l, "type").equals(r.p("type"))) continue;
                Map<String, Object> v = new LinkedHashMap<>(l);
                v.put("leaderIcon", url(r, l.get("leaderIcon")));
                list.add(v);
            }
            return page(r, list, false);
        });
        routes.put("contentapi/api/label/getLabelContentListForApp", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> l : leaders) {
                if (!"leader".equals(r.p("labelCodes")) || !str(l, "labelCode").equals(r.p("labelVals"))) continue;
                for (Map<String, Object> n : news) {
                    if (((List<Object>) l.get("news")).contains(n.get("id"))) items.add(n);
                }
            }
            return page(r, items, true);
        });
        // a label's news (the label news page): the news whose labels hold the label's rid
        routes.put("contentapi/api/label/getLabelContentDetailList", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> n : news) {
                Object labels = n.get("labels");
                if (labels instanceof List && ((List<Object>) labels).contains(r.p("labelRid"))) items.add(n);
            }
            return page(r, items, true);
        });
        // the e-paper tab: the site's paper, its period on the day of the newest news, read as a page that lists that day's news
        routes.put("pages/paper.html", r -> {
            StringBuilder html = new StringBuilder("<html><head><title>" + site.get("name") + " " + r.p("date") + "</title></head><body>");
            for (Map<String, Object> n : news) {
                if (!r.p("date").isEmpty() && str(n, "publishTime").startsWith(r.p("date"))) {
                    html.append("<p><a href=\"content.html?id=").append(n.get("id")).append("\">").append(n.get("title")).append("</a></p>");
                }
            }
            return new Reply(200, html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    // ---- the news screens (part news): praised/collected marks, comments' praises and deletions ----

    private final Map<String, Set<String>> commentPraises = new HashMap<>();
    private final Set<String> deletedComments = new LinkedHashSet<>();

    /** Adds (on) or removes the caller's praise of a comment and answers with its new count. */
    private Object praiseComment(Req r, boolean on) {
        String actor = actor(r);
        if (actor == null) return refused(r);
        for (Map<String, Object> n : news) {
            for (Map<String, Object> c : commentsOf(r, str(n, "id"))) {
                if (!str(c, "id").equals(r.p("commentId"))) continue;
                Set<String> set = commentPraises.computeIfAbsent(str(c, "id"), k -> new LinkedHashSet<>());
                int before = set.size();
                if (on) set.add(actor); else set.remove(actor);
                Map<String, Object> m = ok(map("praiseNum", num(c.get("praiseNum")) + set.size() - before));
                m.put("state", 1L);
                return m;
            }
        }
        return fail(404, "no comment " + r.p("commentId"));
    }

    @SuppressWarnings("unchecked")
    private void newsScreenRoutes() throws IOException {
        List<Map<String, Object>> minis = (List<Map<String, Object>>) load("miniprograms.json").get("miniPrograms");
        // A device's frequent services: the site's mini programs (the device id names who asks); a reset of them answers ok.
        routes.put("miniprogramapi/api/service/getUserFrequentService", r -> {
            if (r.p("deviceId", "userId").isEmpty()) return fail(400, "no device");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> m : minis) {
                Map<String, Object> v = new LinkedHashMap<>(m);
                v.put("icon", url(r, m.get("icon")));
                list.add(v);
            }
            return ok(map("list", list));
        });
        routes.put("miniprogramapi/api/service/delUserFrequentService", r -> ok(map("userId", r.p("userId"))));
        Map<String, Object> leaders = load("leaders.json");
        // The home page's leader card: the show rule, then the leaders with their pictures' addresses.
        routes.put("json/leader/show/rule.json", r -> ok(asMap(leaders.get("rule"))));
        routes.put("json/leader/leader.json", r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : asList(leaders.get("leaders"))) {
                Map<String, Object> v = new LinkedHashMap<>(asMap(o));
                v.put("leaderIcon", url(r, v.get("leaderIcon")));
                list.add(v);
            }
            return ok(map("list", list));
        });
        Route marks = r -> {
            Map<String, Object> user = currentUser(r);
            String actor = actor(r);
            List<Object> praised = new ArrayList<>();
            List<Object> collected = new ArrayList<>();
            for (Map<String, Object> n : news) {
                String id = str(n, "id");
                if (actor != null && praises.getOrDefault(id, Set.of()).contains(actor)) praised.add(id);
                if (user != null && collects.getOrDefault(id, Set.of()).contains(str(user, "id"))) collected.add(id);
            }
            Map<String, Object> m = ok(map("contentPraiseList", praised));
            m.put("contentCollectList", collected);
            return m;
        };
        routes.put("contentapi/api/content/getPraisedCollectedNews", marks);
        // The list rows' counts: for each "id_contentType" of contentIds, the item's praise count and the caller's praise.
        routes.put("auxiliaryapi/api/read/getStatisticsCountBatch", r -> {
            List<Object> list = new ArrayList<>();
            for (String key : r.p("contentIds").split(",")) {
                Map<String, Object> n = item(key.contains("_") ? key.substring(0, key.lastIndexOf('_')) : key);
                if (n == null) continue;
                Map<String, Object> v = view(r, n), m = map("id", n.get("id"));
                m.put("praiseCount", v.get("praiseCount"));
                m.put("praise", num(v.get("isPraise")) == 1);
                list.add(m);
            }
            return ok(map("list", list));
        });
        routes.put("contentapi/api/content/getStyleCardListByChannelIdV2", r -> flagged(r, r.p("channelId", "code"), "styleCard"));
        // A comment's praises (by the signed-in user, else the device) and the deletion of one's own comment with its replies
        // (or of one's own comment on a media post).
        routes.put("contentapi/api/content/addCommentPraise", r -> praiseComment(r, true));
        routes.put("contentapi/api/content/delCommentPraise", r -> praiseComment(r, false));
        routes.put("contentapi/api/content/delMyComment", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            if (mediaComments.removeIf(c -> str(c, "id").equals(r.p("commentId")) && str(c, "userId").equals(str(user, "id")))) {
                return ok(map("id", r.p("commentId")));
            }
            for (Map<String, Object> n : news) {
                for (Map<String, Object> c : commentsOf(r, str(n, "id"))) {
                    if (!str(c, "id").equals(r.p("commentId")) || !str(c, "userId").equals(str(user, "id"))) continue;
                    deletedComments.add(str(c, "id"));
                    return ok(map("id", c.get("id")));
                }
            }
            return fail(404, "no own comment " + r.p("commentId"));
        });
        routes.put("contentapi/api/content/otherSite", r -> {
            String id = r.p("otherSite");
            if (!id.equals(str(site, "id")) && !id.equals(str(site, "alias"))) return fail(404, "no such site: " + id);
            Map<String, Object> m = ok(map("id", site.get("id")));
            m.put("name", site.get("name"));
            m.put("logo", url(r, site.get("logo")));
            m.put("downloadUrl", r.base + "download/" + site.get("alias"));
            return m;
        });
        routes.put("contentapi/api/content/getContentByOriginal", r -> {
            long t = r.p("currentTimeMillis").isEmpty() ? 0 : Long.parseLong(r.p("currentTimeMillis"));
            String until = t <= 0 ? "9999" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(t));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> n : news) if (str(n, "publishTime").compareTo(until) <= 0) items.add(n);
            items.sort((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime")));
            return page(r, items, true);
        });
        // A channel's news published between startDate and endDate (days, both included) whose title holds the keyword, newest first.
        routes.put("contentapi/api/content/getChannelAllContents", r -> {
            String from = r.p("startDate"), to = r.p("endDate");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> n : news) {
                String day = str(n, "publishTime").length() < 10 ? "" : str(n, "publishTime").substring(0, 10);
                if (!str(n, "channelId").equals(r.p("channelId")) || !str(n, "title").contains(r.p("keyword"))) continue;
                if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) items.add(n);
            }
            items.sort((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime")));
            return page(r, items, true);
        });
        // The e-paper: the site's paper has its newest period on the day of the newest news; an edition lists that day's news.
        routes.put("newspaperapi/api/newspaper/getLastPeriodList", r -> {
            String last = "";
            for (Map<String, Object> n : news) if (str(n, "publishTime").compareTo(last) > 0) last = str(n, "publishTime");
            String day = last.isEmpty() ? "" : last.substring(0, 10);
            long count = news.stream().filter(n -> !day.isEmpty() && str(n, "publishTime").startsWith(day)).count();
            Map<String, Object> p = map("code", site.get("alias"));
            p.put("id", site.get("alias") + "-" + day);
            p.put("name", site.get("name") + " " + day);
            p.put("periodTime", day);
            p.put("url", r.base + "pages/paper.html?date=" + day);
            p.put("editionCount", count > 0 ? "1" : "0");
            p.put("articleCount", String.valueOf(count));
            p.put("periodImg", url(r, "cover.png"));
            return ok(map("list", List.of(p)));
        });
        routes.put("newspaperapi/api/newspaper/getPeriodInfo", r -> {
            if (!r.p("code").equals(str(site, "alias"))) return fail(404, "no paper " + r.p("code"));
            List<Object> articles = new ArrayList<>();
            for (Map<String, Object> n : news) {
                if (r.p("date").isEmpty() || !str(n, "publishTime").startsWith(r.p("date"))) continue;
                Map<String, Object> a = map("id", n.get("id"));
                a.put("title", n.get("title"));
                articles.add(a);
            }
            return ok(map("editionList", articles.isEmpty() ? List.of() : List.of(map("articleList", articles))));
        });
        // The recommend feed: every news item, newest first; each refresh of the first page starts five items further on.
        routes.put("recommendapi/recommend/contents", r -> {
            List<Map<String, Object>> all = new ArrayList<>(news);
            all.sort((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime")));
            if (!all.isEmpty()) java.util.Collections.rotate(all, -((Math.max(1, r.num("1", "refreshCount")) - 1) * 5 % all.size()));
            return page(r, all, true);
        });
        // A party channel's recommended news, newest first: max_behot_time "0" asks for the newest page, a publish
        // time (yyyy-MM-dd HH:mm:ss) for the items published before it.
        routes.put("contentapi/api/content/partyRecommNews", r -> {
            String before = r.p("max_behot_time");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> n : news) if (before.isEmpty() || before.equals("0") || str(n, "publishTime").compareTo(before) < 0) all.add(n);
            all.sort((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime")));
            return page(r, all, true);
        });
        // The video foot tab: the videos (content type 4), newest first.
        routes.put("contentapi/api/video/getVideoList", r -> {
            List<Map<String, Object>> videos = new ArrayList<>();
            for (Map<String, Object> n : news) if (num(n.get("contentType")) == 4) videos.add(n);
            videos.sort((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime")));
            return page(r, videos, true);
        });
        // A vote (an activity row's id): its title and page from votes.json.
        List<Object> votes = asList(load("votes.json").get("votes"));
        routes.put("contentapi/api/content/requestVoteDetailByMap", r -> {
            for (Object o : votes) {
                Map<String, Object> v = asMap(o);
                if (!str(v, "id").equals(r.p("voteId"))) continue;
                Map<String, Object> data = new LinkedHashMap<>(v);
                data.put("url", r.base + str(v, "url"));
                return ok(data);
            }
            return fail(404, "no vote " + r.p("voteId"));
        });
        // The topic tab: the topics (content type 6) whose title holds the keyword, newest first.
        routes.put("contentapi/api/topic/requestTopicList", r -> {
            List<Map<String, Object>> topics = new ArrayList<>();
            for (Map<String, Object> n : news) if (num(n.get("contentType")) == 6 && str(n, "title").contains(r.p("keyword"))) topics.add(n);
            topics.sort((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime")));
            Map<String, Object> m = page(r, topics, true);
            m.put("contentList", m.remove("list"));
            return m;
        });
        // A topic's page: its channels (topics.json), each with its first count news as lists show them.
        List<Object> topics = asList(load("topics.json").get("topics"));
        routes.put("contentapi/api/topic/requestTopicChannelArticleList", r -> {
            for (Object o : topics) {
                if (!str(asMap(o), "id").equals(r.p("topicId"))) continue;
                List<Map<String, Object>> channelList = new ArrayList<>();
                for (Object c : asList(asMap(o).get("channelList"))) {
                    Map<String, Object> channel = new LinkedHashMap<>(asMap(c));
                    List<Map<String, Object>> contentList = new ArrayList<>();
                    for (Object id : asList(channel.remove("newsIds"))) if (contentList.size() < Integer.parseInt(r.p("count"))) contentList.add(view(r, item((String) id)));
                    channel.put("contentList", contentList);
                    channelList.add(channel);
                }
                return ok(map("channelList", channelList));
            }
            return fail(404, "no topic " + r.p("topicId"));
        });
        routes.put("contentapi/api/content/normalCommentChild", r -> {
            String id = r.p("replyId", "commentId", "firstCommentId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : commentsOf(r, r.p("id", "contentId"))) if (str(c, "firstCommentId").equals(id)) list.add(c);
            return page(r, list, false);
        });
    }

    // ---- the me pages (part me): the signed-in user's comments and feedback ----

    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** Comments on the media accounts' posts, newest first; delMyComment deletes the user's own. */
    private final List<Map<String, Object>> mediaComments = new ArrayList<>();
    /** Reports sent from the report page, oldest first. */
    private final List<Map<String, Object>> reports = new ArrayList<>();

    private void meRoutes() throws IOException {
        points = load("points.json");
        routes.put("integralapi/api/integral/user/completionProgress", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            List<Object> list = new ArrayList<>();
            for (Object o : asList(points.get("tasks"))) {
                Map<String, Object> t = new LinkedHashMap<>(asMap(o));
                t.put("finishCount", (long) doneToday(user, t));
                list.add(t);
            }
            return ok(map("list", list));
        });
        routes.put("configapi/api/config/integralDetail", r -> {
            Map<String, Object> user = currentUser(r);
            return user == null ? refused(r) : page(r, integralOf(user), false);
        });
        routes.put("memberapi/api/member/personalIntegral", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            long total = 0;
            for (Map<String, Object> e : integralOf(user)) total += num(e.get("integral"));
            List<Object> grades = asList(points.get("grades"));
            int grade = (int) Math.max(0, total) / 100 + 1;
            Map<String, Object> m = ok(map("availableIntegral", String.valueOf(total)));
            m.put("grade", String.valueOf(grade));
            m.put("gradeName", grades.get(Math.min(grade, grades.size()) - 1));
            return m;
        });
        routes.put("memberapi/api/member/accountDetailList", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            String month = r.p("month");
            String type = r.p("type");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : asList(points.get("beans"))) {
                Map<String, Object> b = dated(asMap(o));
                if (!str(b, "userId").equals(str(user, "id"))) continue;
                if (!month.isEmpty() && !str(b, "createTime").replace("-", "").startsWith(month)) continue;
                if (!type.isEmpty() && (num(b.get("flow")) == 1) != type.equals("1")) continue;
                list.add(b);
            }
            return page(r, list, false);
        });
        // The points tasks as the app's fixed rule file lists them (the online-time task reads its limit from it).
        routes.put("json/integral/rule.json", r -> ok(map("list", asList(points.get("tasks")))));
        // The signed-in user's activity entries (my entries page), a page at a time.
        List<Object> entries = asList(load("entries.json").get("entries"));
        routes.put("entryapi/third/getUserEntryList", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Object o : entries) {
                Map<String, Object> e = new LinkedHashMap<>(asMap(o));
                if (!str(e, "userId").equals(str(user, "id"))) continue;
                e.put("url", url(r, e.get("url")));
                mine.add(e);
            }
            return page(r, mine, false);
        });
        // The points rule: each task of a day with its points and daily limit.
        routes.put("memberapi/api/member/integralRule", r -> {
            StringBuilder rule = new StringBuilder();
            for (Object o : asList(points.get("tasks"))) {
                Map<String, Object> t = asMap(o);
                rule.append(str(t, "name")).append("：每次").append(num(t.get("power"))).append("积分，每日最多")
                        .append(num(t.get("limit"))).append("次\n");
            }
            return ok(map("ruleDescribe", rule.toString().trim()));
        });
        // The push messages: a content push shows its news item's title and type.
        List<Object> pushes = asList(load("messages.json").get("pushes"));
        routes.put("memberapi/api/member/message/pushList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : pushes) {
                Map<String, Object> m = dated(asMap(o));
                Map<String, Object> n = item(str(m, "contentId"));
                if (n != null) {
                    m.put("title", n.get("title"));
                    m.put("contentType", n.get("contentType"));
                }
                m.put("url", url(r, m.get("url")));
                list.add(m);
            }
            Map<String, Object> m = page(r, list, false);
            m.put("noMoreData", num(m.get("pageNum")) >= num(m.get("pages")));
            return m;
        });
        // The messages to translators: those sent to the phone number asked for.
        List<Object> translator = asList(load("messages.json").get("translator"));
        routes.put("memberapi/api/member/message/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : translator) if (str(asMap(o), "phone").equals(r.p("phone"))) list.add(dated(asMap(o)));
            return page(r, list, false);
        });
        // The answers the media accounts gave to the signed-in user's questions, newest first.
        List<Object> answers = asList(load("messages.json").get("answers"));
        routes.put("mpapi/api/media/vAnswerListByUser", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Object o : answers) if (str(asMap(o), "userId").equals(str(user, "id"))) mine.add(dated(asMap(o)));
            return page(r, mine, false);
        });
        // The messages the signed-in user left to the media accounts, newest first.
        List<Object> leaveMessages = asList(load("messages.json").get("leaveMessages"));
        routes.put("mpapi/api/media/leaveMessageListByUser", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Object o : leaveMessages) if (str(asMap(o), "userId").equals(str(user, "id"))) mine.add(dated(asMap(o)));
            return page(r, mine, false);
        });
        // The tip-offs (bursts) the signed-in user sent, newest first, with their creation time as the list reads it.
        List<Object> bursts = asList(load("bursts.json").get("bursts"));
        // A new tip-off of the signed-in user: its text and pictures (a multipart form's files, or none in a plain form); it waits.
        Route sendBurst = r -> {
            List<Object> pictures = keepPictures(r, multipartFiles(r));
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            if (r.p("title", "content").trim().isEmpty()) return fail(400, "tip-off text is empty");
            Map<String, Object> b = map("id", UUID.randomUUID().toString().replace("-", ""));
            b.put("userId", user.get("id"));
            b.put("title", r.p("title", "content"));
            b.put("area", user.get("address"));
            b.put("state", 1L);
            b.put("pics", pictures);
            bursts.add(0, b);
            return envelope(200, "爆料已提交，请等待处理");
        };
        routes.put("burstapi/api/burst/saveBurstInfo", sendBurst);
        routes.put("burstapi/api/burst/uploadBurstInfoByMap", sendBurst);
        routes.put("burstapi/api/burst/getUserBurstList", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Object o : bursts) {
                if (!str(asMap(o), "userId").equals(str(user, "id"))) continue;
                Map<String, Object> b = dated(asMap(o));
                b.put("createtime", b.remove("createTime"));
                mine.add(b);
            }
            return page(r, mine, false);
        });
        // The shots (lighthouse posts) users sent, newest first, with their creation time.
        List<Object> shots = asList(load("shots.json").get("shots"));
        routes.put("shootapi/api/shoot/requestShotList", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Object o : shots) {
                Map<String, Object> shot = dated(asMap(o));
                shot.put("createtime", shot.remove("createTime"));
                all.add(shot);
            }
            return page(r, all, false);
        });
        // The phone change: a code to the new phone, then the signed-in user's phone becomes it once the code fits.
        routes.put("memberapi/api/member/sendChangePhoneCode", r -> {
            return currentUser(r) == null ? refused(r) : sendSms(r.p("phone"));
        });
        routes.put("memberapi/api/member/changePhone", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            if (!smsCodeFits(r.p("phone"), r.p("authCode", "code"))) return fail(500, "验证码错误");
            user.put("phone", r.p("phone"));
            return envelope(200, "手机号已更换");
        });
        // The media accounts' posts (pais) a signed-in user collects from their pages, and the user's collected ones, newest first.
        List<Object> pais = asList(load("media.json").get("pais"));
        Map<String, Map<String, String>> mediaCollects = new HashMap<>();
        routes.put("mpapi/api/media/mediaAddCollect", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            if (pais.stream().noneMatch(o -> str(asMap(o), "id").equals(r.p("contentId")))) return fail(404, "no content " + r.p("contentId"));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            mediaCollects.computeIfAbsent(str(user, "id"), k -> new LinkedHashMap<>()).put(r.p("contentId"), now);
            return ok(map("id", r.p("contentId")));
        });
        routes.put("mpapi/api/media/cancelMediaCollection", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            mediaCollects.getOrDefault(str(user, "id"), new HashMap<>()).remove(r.p("contentId"));
            return ok(map("id", r.p("contentId")));
        });
        // A signed-in user's comments on the media accounts' posts (sent from their pages), and the user's own, newest first.
        routes.put("mpapi/api/media/mAddFirstComment", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            Map<String, Object> pai = null;
            for (Object o : pais) if (str(asMap(o), "id").equals(r.p("contentId"))) pai = asMap(o);
            if (pai == null) return fail(404, "no content " + r.p("contentId"));
            if (r.p("content", "txt").trim().isEmpty()) return fail(400, "comment text is empty");
            Map<String, Object> c = map("id", UUID.randomUUID().toString().replace("-", ""));
            c.put("userId", user.get("id"));
            c.put("content", r.p("content", "txt"));
            c.put("contentId", pai.get("id"));
            c.put("contentTitle", pai.get("title"));
            mediaComments.add(0, c);
            return ok(map("id", c.get("id")));
        });
        routes.put("mpapi/api/media/mMCommentList", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> c : mediaComments) if (str(c, "userId").equals(str(user, "id"))) mine.add(c);
            return page(r, mine, false);
        });
        routes.put("memberapi/api/member/collectionMediaListByUser", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map.Entry<String, String> e : mediaCollects.getOrDefault(str(user, "id"), new HashMap<>()).entrySet()) {
                for (Object o : pais) {
                    if (!str(asMap(o), "id").equals(e.getKey())) continue;
                    Map<String, Object> data = map("title", asMap(o).get("title"));
                    data.put("createtime", e.getValue());
                    Map<String, Object> row = map("id", e.getKey());
                    row.put("data", data);
                    mine.add(0, row);
                }
            }
            return page(r, mine, false);
        });
        routes.put("memberapi/api/member/requestMyCommentList", r -> myComments(r));
        routes.put("memberapi/api/member/newsReceivedComment", r -> receivedComments(r));
        routes.put("memberapi/api/member/feedBack", r -> addFeedback(r));
        routes.put("memberapi/api/member/feedback/list", r -> myFeedbacks(r));
        routes.put("mpapi/api/live/addinform", r -> addInform(r));
        routes.put("memberapi/api/member/modifyUserInfo", r -> modifyUserInfo(r));
        routes.put("memberapi/api/member/loginOut", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            sessions.values().remove(str(user, "id"));
            return ok(map("id", user.get("id")));
        });
        // the settings screen's recommendation switch: kept on the signed-in user (1 on, 0 off)
        routes.put("memberapi/api/member/recommendSwitch", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            if (!r.p("recommendSwitch").equals("0") && !r.p("recommendSwitch").equals("1")) return fail(400, "recommendSwitch is 0 or 1");
            user.put("recommendSwitch", (long) r.num("1", "recommendSwitch"));
            return envelope(200, r.p("recommendSwitch").equals("1") ? "个性化推荐已开启" : "个性化推荐已关闭");
        });
    }

    private Map<String, Object> points;

    /** A record with daysAgo gets its createTime that many days before now. */
    private static Map<String, Object> dated(Map<String, Object> e) {
        Map<String, Object> m = new LinkedHashMap<>(e);
        long at = System.currentTimeMillis() - num(e.get("daysAgo")) * 86_400_000L;
        m.remove("daysAgo");
        m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(at)));
        return m;
    }

    /** How often the user did a task today: signed in (login), comments posted today (comment); at most its limit. */
    private int doneToday(Map<String, Object> user, Map<String, Object> task) {
        int n = 0;
        if (str(task, "code").equals("login")) n = 1;
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        if (str(task, "code").equals("comment")) {
            for (List<Map<String, Object>> cs : posted.values()) {
                for (Map<String, Object> c : cs) if (str(c, "userId").equals(str(user, "id")) && str(c, "createTime").startsWith(today)) n++;
            }
        }
        return (int) Math.min(n, num(task.get("limit")));
    }

    /** The user's points records: today's tasks done, then the earlier ones of the data, newest first. */
    private List<Map<String, Object>> integralOf(Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : asList(points.get("tasks"))) {
            Map<String, Object> t = asMap(o);
            for (int k = doneToday(user, t); k > 0; k--) {
                Map<String, Object> e = dated(map("title", t.get("name")));
                e.put("integral", t.get("power"));
                list.add(e);
            }
        }
        for (Object o : asList(points.get("integral"))) {
            Map<String, Object> e = dated(asMap(o));
            if (str(e, "userId").equals(str(user, "id"))) list.add(e);
        }
        return list;
    }

    /** The signed-in user's new sex, name or head image: a name or head image waits for review (status 1) beside the shown one. */
    private Object modifyUserInfo(Req r) {
        Map<String, Object> user = currentUser(r);
        if (user == null) return refused(r);
        String name = r.p("userName").trim();
        if (!name.isEmpty() && !name.equals(str(user, "username"))) {
            user.put("usernameUnaudit", name);
            user.put("usernameStatus", 1L);
        }
        if (!r.p("sex").isEmpty()) user.put("sex", (long) r.num("0", "sex"));
        String head = r.p("headimg");
        if (!head.isEmpty() && !head.equals(url(r, user.get("headimg")))) {
            user.put("headimgUnaudit", head);
            user.put("headimgStatus", 1L);
        }
        return ok(map("id", user.get("id")));
    }

    /** The signed-in user's comments on every content, each with its content's title. */
    private Object myComments(Req r) {
        Map<String, Object> user = currentUser(r);
        if (user == null) return refused(r);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> n : news) {
            for (Map<String, Object> c : commentsOf(r, str(n, "id"))) {
                if (!str(c, "userId").equals(str(user, "id"))) continue;
                c.put("content", c.get("txt"));
                c.put("originalTitle", n.get("title"));
                c.put("contentType", n.get("contentType"));
                mine.add(c);
            }
        }
        return page(r, mine, false);
    }

    /** The replies others wrote to the signed-in user's comments, each with its content's title. */
    private Object receivedComments(Req r) {
        Map<String, Object> user = currentUser(r);
        if (user == null) return refused(r);
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Map<String, Object> n : news) {
            List<Map<String, Object>> cs = commentsOf(r, str(n, "id"));
            Set<String> mine = new LinkedHashSet<>();
            for (Map<String, Object> c : cs) if (str(c, "userId").equals(str(user, "id"))) mine.add(str(c, "id"));
            for (Map<String, Object> c : cs) {
                if (!mine.contains(str(c, "replyId"))) continue;
                c.put("originalTitle", n.get("title"));
                c.put("contentType", n.get("contentType"));
                replies.add(c);
            }
        }
        return page(r, replies, false);
    }

    /** A feedback of the caller (signed-in user or not): its text, type and pictures (a multipart form's files); it waits for a reply. */
    private Object addFeedback(Req r) {
        List<Object> attachments = new ArrayList<>();
        for (Object url : keepPictures(r, multipartFiles(r))) attachments.add(map("path", url));
        if (r.p("content").trim().isEmpty()) return fail(400, "feedback text is empty");
        Map<String, Object> user = currentUser(r);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", UUID.randomUUID().toString().replace("-", ""));
        f.put("userId", user == null ? "" : user.get("id"));
        f.put("content", r.p("content"));
        f.put("type", (long) r.num("1", "type"));
        f.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        f.put("replyStatus", 0L);
        f.put("replyContent", "");
        f.put("attachList", attachments);
        feedbacks.add(0, f);
        return ok(map("id", f.get("id")));
    }

    /** A signed-in user's report of a content (the share sheet asks for sign-in first): the ticked reasons and the text. */
    private Object addInform(Req r) {
        Map<String, Object> user = currentUser(r);
        if (user == null) return refused(r);
        if (r.p("contentId").isEmpty()) return fail(400, "contentId is missing");
        if (r.p("reason").trim().isEmpty()) return fail(400, "no report reason");
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("userId", user.get("id"));
        report.put("contentId", r.p("contentId"));
        report.put("contentType", r.p("contentType"));
        report.put("mediaId", r.p("mediaId"));
        report.put("reason", r.p("reason"));
        report.put("content", r.p("content"));
        reports.add(report);
        return envelope(200, "举报成功，我们会尽快核实处理（" + r.p("reason") + "）");
    }

    /** The signed-in user's feedback, newest first. */
    private Object myFeedbacks(Req r) {
        Map<String, Object> user = currentUser(r);
        if (user == null) return refused(r);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> f : feedbacks) if (str(f, "userId").equals(str(user, "id"))) mine.add(f);
        return page(r, mine, false);
    }

    // ---- subscription accounts (part subrft): media groups and their accounts from media.json; follows kept per user ----

    private List<Map<String, Object>> mediaGroups;
    private List<Map<String, Object>> medias;
    private final Map<String, Set<String>> follows = new HashMap<>();

    @SuppressWarnings("unchecked")
    private void subscribeRoutes() throws IOException {
        Map<String, Object> m = load("media.json");
        mediaGroups = (List<Map<String, Object>>) m.get("groups");
        medias = (List<Map<String, Object>>) m.get("medias");
        routes.put("mpapi/api/media/requestGroupListByCode", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : mediaGroups) {
                Map<String, Object> v = new LinkedHashMap<>(g);
                v.put("logo", url(r, g.get("logo")));
                list.add(v);
            }
            return ok(map("list", list));
        });
        routes.put("mpapi/api/media/requestGroupMediaListByCode", r -> groupMedias(r));
        routes.put("mpapi/api/media/getMediaInfo", r -> mediaInfo(r));
        routes.put("mpapi/api/media/attentionNewsList", r -> mediaNews(r));
        routes.put("mpapi/api/media/requestFollowMedia", r -> followed(r));
        // The media tab's pages: all accounts' articles (推荐), the followed accounts' articles (关注).
        routes.put("mpapi/api/media/requestHotList", r -> mediaNews(r));
        routes.put("mpapi/api/media/requestFollowList", r -> followedNews(r));
        routes.put("mpapi/api/media/follow", r -> follow(r, true));
        routes.put("mpapi/api/media/delFollowMedia", r -> follow(r, false));
        // PaiPai posts (short videos of media accounts), newest first: all published ones, or those of a media / holding a keyword.
        List<Map<String, Object>> pais = (List<Map<String, Object>>) m.get("pais");
        routes.put("mpapi/api/media/obtainAllPai", r -> page(r, paiItems(r, pais, "", "", null), false));
        // The list of a media / holding a keyword comes as the posts' media beans (PaiResult); without a media, a signed-in
        // user's list (我的拍拍) holds the posts of his own accounts, unpublished ones too.
        routes.put("mpapi/api/mp/paipai/getMyPaiPaiV2", r -> {
            Map<String, Object> user = r.p("mediaId").isEmpty() ? currentUser(r) : null;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> item : paiItems(r, pais, r.p("mediaId"), r.p("keyword"), user == null ? null : asList(user.get("mediaIds")))) {
                list.add(asMap(item.get("mediaBean")));
            }
            return page(r, list, false);
        });
        // a signed-in user may publish PaiPai posts when users.json gives him a media account; else status 203 says why
        routes.put("mpapi/api/media/canPaiPaiMedia", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            List<Object> ids = asList(user.get("mediaIds"));
            return ids.isEmpty() ? envelope(203, "您还没有媒体号，不能发布拍拍") : ok(map("mediaId", ids.get(0)));
        });
        // Publishing: the storage's keys and the new video's address (the video then goes to this server's storage
        // below), then the post is created unpublished as one of the user's accounts, then published.
        routes.put("mpapi/api/media/oSSConfig", r -> {
            if (currentUser(r) == null) return refused(r);
            String name = UUID.randomUUID() + ".mp4";
            routes.put("pai-upload/" + name, ossObject());
            Map<String, Object> config = ok(map("endPoint", r.base.replaceFirst(":\\d+/$", ":" + storagePort)));
            config.put("bucketName", "pai-upload");
            config.put("region", "local");
            config.put("accessKeyId", md5("id:" + name));
            config.put("accessKeySecret", md5("secret:" + name));
            config.put("securityToken", md5("token:" + name));
            config.put("fileUrl", List.of(r.base + "pai-upload/" + name));
            return config;
        });
        routes.put("mpapi/api/mp/paipai/createPaiPai", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            if (!asList(user.get("mediaIds")).contains(r.p("mediaId"))) return fail(403, "不是您的媒体号");
            if (r.p("title").isEmpty() || !routes.containsKey(r.p("playUrl").replace(r.base, ""))) return fail(400, "a title and a playUrl this server gave are needed");
            Map<String, Object> pai = map("id", "pp-" + UUID.randomUUID());
            pai.put("mediaId", r.p("mediaId"));
            pai.put("title", r.p("title"));
            pai.put("coverImg", "cover.png");
            pai.put("playUrl", r.p("playUrl"));
            pai.put("state", 0L);
            pais.add(0, pai);
            return ok(map("id", pai.get("id")));
        });
        routes.put("mpapi/api/mp/paipai/publishPaiPai", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            for (Map<String, Object> p : pais) {
                if (str(p, "id").equals(r.p("id")) && asList(user.get("mediaIds")).contains(p.get("mediaId"))) {
                    p.put("state", 1L);
                    return ok(map("id", p.get("id")));
                }
            }
            return fail(404, "no post " + r.p("id"));
        });
    }

    /** An object of the posts' video storage (standing for the cloud storage the app uploads to): its multipart upload
     * (?uploads starts it, ?partNumber sends a part, ?uploadId completes it), then its bytes. */
    private static Route ossObject() {
        java.util.TreeMap<Integer, byte[]> parts = new java.util.TreeMap<>();
        java.io.ByteArrayOutputStream video = new java.io.ByteArrayOutputStream();
        return r -> {
            if (r.params.containsKey("uploads")) {
                return xml("<InitiateMultipartUploadResult><UploadId>" + md5(r.path) + "</UploadId></InitiateMultipartUploadResult>");
            }
            if (!r.p("partNumber").isEmpty()) {
                parts.put(Integer.parseInt(r.p("partNumber")), r.body);
                Reply part = new Reply(200, new byte[0], null);
                part.headers.put("ETag", "\"" + md5(new String(r.body, StandardCharsets.ISO_8859_1)) + "\"");
                return part;
            }
            if (!r.p("uploadId").isEmpty()) {
                for (byte[] part : parts.values()) video.write(part, 0, part.length);
                return xml("<CompleteMultipartUploadResult><Location>" + r.base + r.path + "</Location><ETag>\"" + md5(r.path)
                        + "\"</ETag></CompleteMultipartUploadResult>");
            }
            return video.size() == 0 ? fail(404, "no such object: /" + r.path) : new Reply(200, video.toByteArray(), "video/mp4");
        };
    }

    /** The storage's own port: a plain HTTP/1.1 front on these routes, one request a connection, that names its headers
     * as the storage does ("Content-Type", "ETag": the JDK server sends "Content-type", which the storage's SDK doesn't find). */
    private static int storagePort;

    private static void startStorage() throws IOException {
        java.net.ServerSocket socket = new java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        storagePort = socket.getLocalPort();
        Thread t = new Thread(() -> {
            while (true) {
                try (java.net.Socket s = socket.accept()) {
                    current.storage(s);
                } catch (IOException | RuntimeException e) {
                    // a broken request: the next connection is served
                }
            }
        }, "stub-storage");
        t.setDaemon(true);
        t.start();
    }

    private void storage(java.net.Socket s) throws IOException {
        java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(s.getInputStream()));
        URI uri = URI.create(line(in).split(" ")[1]);
        Req r = new Req();
        r.path = uri.getPath().substring(1);
        int length = 0;
        for (String h = line(in); !h.isEmpty(); h = line(in)) {
            String name = h.substring(0, h.indexOf(':')).trim().toLowerCase(Locale.ROOT);
            if (name.equals("content-length")) length = Integer.parseInt(h.substring(h.indexOf(':') + 1).trim());
            if (name.equals("host")) r.base = "http://" + h.substring(h.indexOf(':') + 1).trim() + "/";
        }
        r.body = new byte[length];
        in.readFully(r.body);
        form(r.params, uri.getRawQuery());
        Object out;
        synchronized (this) {
            out = dispatch(r);
        }
        Reply reply = out instanceof Reply ? (Reply) out : new Reply(200, out, null);
        byte[] bytes = reply.body instanceof byte[] ? (byte[]) reply.body : Json.write(reply.body).getBytes(StandardCharsets.UTF_8);
        StringBuilder head = new StringBuilder("HTTP/1.1 " + reply.code + " \r\nContent-Type: "
                + (reply.type != null ? reply.type : "application/json; charset=utf-8") + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n");
        reply.headers.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
        OutputStream os = s.getOutputStream();
        os.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        os.write(bytes);
        os.flush();
    }

    private static String line(java.io.DataInputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') b.append((char) c);
        }
        return b.toString();
    }

    private static Reply xml(String body) {
        return new Reply(200, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8), "application/xml");
    }

    /** The posts of a media (or any) holding the keyword: those of the given accounts, else the published ones. */
    private List<Map<String, Object>> paiItems(Req r, List<Map<String, Object>> pais, String mediaId, String keyword, List<Object> accounts) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : pais) {
            if (!mediaId.isEmpty() && !mediaId.equals(str(p, "mediaId")) || !str(p, "title").contains(keyword)) continue;
            if (accounts != null ? !accounts.contains(p.get("mediaId")) : !Long.valueOf(1).equals(p.get("state"))) continue;
            Map<String, Object> media = new LinkedHashMap<>(p);
            media.put("coverImg_s", url(r, p.get("coverImg")));
            media.put("playUrl", url(r, p.get("playUrl")));
            Map<String, Object> item = map("id", p.get("id"));
            item.put("title", p.get("title"));
            item.put("contentType", 13L);
            item.put("mediaBean", media);
            list.add(item);
        }
        return list;
    }

    private Object groupMedias(Req r) {
        String code = r.p("code");
        Map<String, Object> user = currentUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> media : medias) {
            if (!code.isEmpty() && !code.equals(str(media, "groupCode"))) continue;
            Map<String, Object> v = new LinkedHashMap<>(media);
            v.put("logo", url(r, media.get("logo")));
            boolean followed = user != null && follows.getOrDefault(str(media, "id"), Set.of()).contains(str(user, "id"));
            v.put("isSubscribe", followed ? 1L : 0L);
            list.add(v);
        }
        return page(r, list, false);
    }

    /** One account: its name, the channel whose sub-channels are its pages, and whether the signed-in user follows it. */
    private Object mediaInfo(Req r) {
        String id = r.p("mediaId", "id");
        Map<String, Object> user = currentUser(r);
        for (Map<String, Object> media : medias) {
            if (!id.equals(str(media, "id"))) continue;
            Map<String, Object> v = ok(map("mediaId", id));
            v.put("mediaName", media.get("name"));
            v.put("channelId", media.get("channelId"));
            v.put("isSubScribe", user != null && follows.getOrDefault(id, Set.of()).contains(str(user, "id")) ? 1L : 0L);
            return v;
        }
        return fail(404, "no media " + id);
    }

    /** The articles of the accounts' channels whose title holds the keyword ("code"). */
    private Object mediaNews(Req r) {
        String key = r.p("code", "keyword");
        Set<String> own = new LinkedHashSet<>();
        for (Map<String, Object> media : medias) {
            for (Map<String, Object> c : channels) {
                if (!str(media, "channelId").isEmpty() && str(media, "channelId").equals(str(c, "pid"))) own.add(str(c, "id"));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> n : news) {
            if (own.contains(str(n, "channelId")) && str(n, "title").contains(key)) list.add(n);
        }
        return page(r, list, true);
    }

    /** The signed-in user's followed accounts. */
    private Object followed(Req r) {
        Map<String, Object> user = currentUser(r);
        if (user == null) return refused(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> media : medias) {
            if (!follows.getOrDefault(str(media, "id"), Set.of()).contains(str(user, "id"))) continue;
            Map<String, Object> v = new LinkedHashMap<>(media);
            v.put("logo", url(r, media.get("logo")));
            v.put("isSubscribe", 1L);
            list.add(v);
        }
        return page(r, list, false);
    }

    /** The articles of the channels of the accounts the signed-in user follows. */
    private Object followedNews(Req r) {
        Map<String, Object> user = currentUser(r);
        if (user == null) return refused(r);
        Set<String> own = new LinkedHashSet<>();
        for (Map<String, Object> media : medias) {
            if (str(media, "channelId").isEmpty() || !follows.getOrDefault(str(media, "id"), Set.of()).contains(str(user, "id"))) continue;
            for (Map<String, Object> c : channels) if (str(media, "channelId").equals(str(c, "pid"))) own.add(str(c, "id"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> n : news) if (own.contains(str(n, "channelId"))) list.add(n);
        return page(r, list, true);
    }

    private Object follow(Req r, boolean on) {
        Map<String, Object> user = currentUser(r);
        if (user == null) return refused(r);
        String id = r.p("mediaId", "id");
        boolean known = false;
        for (Map<String, Object> media : medias) known |= id.equals(str(media, "id"));
        if (!known) return fail(404, "no media " + id);
        Set<String> set = follows.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (on) set.add(str(user, "id")); else set.remove(str(user, "id"));
        return ok(map("mediaId", id));
    }

    /** Starts a server on a free loopback port; returns its base URL, e.g. "http://127.0.0.1:PORT/". */
    private static volatile StubServer current;

    public static String start(Path dataDir) throws IOException {
        current = new StubServer(dataDir);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> current.serve(ex));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        startStorage();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Forgets what the app has sent: the server answers from its data files again, on the same address; sign-ins stay valid. */
    public static void reset(Path dataDir) throws IOException {
        StubServer fresh = new StubServer(dataDir);
        fresh.sessions.putAll(current.sessions);
        current = fresh;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(Paths.get(args.length > 0 ? args[0] : "stubs/server/data")));
        Thread.currentThread().join();
    }

    /** A data file: a JSON object whose "_about" line says what it is. */
    private Map<String, Object> load(String name) throws IOException {
        Map<String, Object> m = asMap(Json.parse(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8)));
        m.remove("_about");
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        URI uri = ex.getRequestURI();
        String named = ex.getRequestHeaders().getFirst("BaseUrlName");
        if (uri.getPath().equals("/") && named != null && named.contains("://")) {
            uri = URI.create(named); // a @GET("/") call whose full URL the app's CallFactoryProxy left in the header
        }
        String path = uri.getPath().replaceAll("/+", "/");
        r.path = path.startsWith("/") ? path.substring(1) : path;
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        form(r.params, uri.getRawQuery());
        form(r.params, ex.getRequestURI().getRawQuery());
        r.body = readAll(ex);
        String body = new String(r.body, StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, Object> e : asMap(Json.parse(body)).entrySet()) {
                if (e.getValue() != null) r.params.put(e.getKey(), String.valueOf(e.getValue()));
            }
        } else if (!body.startsWith("--")) { // a multipart form's parts are read by its route
            form(r.params, body);
        }
        Object out;
        try {
            synchronized (this) {
                out = dispatch(r);
            }
        } catch (RuntimeException e) {
            out = new Reply(500, envelope(500, "server error: " + e), null);
        }
        Reply reply = out instanceof Reply ? (Reply) out : new Reply(200, out, null);
        byte[] bytes = reply.body instanceof byte[] ? (byte[]) reply.body : Json.write(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type != null ? reply.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object dispatch(Req r) throws IOException {
        Route route = routes.get(r.path);
        if (route != null) return route.handle(r);
        if (r.path.startsWith("json/channel/") && r.path.endsWith("/list.json")) {
            return newsList(r, r.path.substring(13, r.path.length() - 10));
        }
        if (r.path.startsWith("json/channel/") && r.path.endsWith("/channelversion.channeljson")) {
            return versions(r.path.substring(13, r.path.length() - 27));
        }
        if (r.path.startsWith("json/carousel/") && r.path.endsWith(".carouseljson")) {
            return flagged(r, r.path.substring(14, r.path.length() - 13), "carouselImg");
        }
        if (r.path.startsWith("json/styleCard/") && r.path.endsWith(".styleCardjson")) {
            return flagged(r, r.path.substring(15, r.path.length() - 14), "styleCard");
        }
        if (r.path.startsWith("json/channel/") && r.path.endsWith(".channeljson")) {
            return channelList(r, r.path.substring(13, r.path.length() - 12));
        }
        if (r.path.startsWith("files/") && !r.path.contains("..")) {
            Path f = dataDir.resolve(r.path);
            if (Files.isRegularFile(f)) {
                String type = f.toString().endsWith(".png") ? "image/png" : f.toString().endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
                return new Reply(200, Files.readAllBytes(f), type);
            }
        }
        if (r.path.startsWith("files/replay/") && r.path.endsWith(".m3u8")) {
            // a past program's replay: the recording of its channel (the placeholder segment), as a finished playlist
            for (Map<String, Object> c : rftChannels) {
                if (r.path.startsWith("files/replay/" + str(c, "id") + "-")) {
                    String list = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:4.000000,\n../live/live0.ts\n#EXT-X-ENDLIST\n";
                    return new Reply(200, list.getBytes(StandardCharsets.UTF_8), "application/vnd.apple.mpegurl");
                }
            }
        }
        return new Reply(404, envelope(404, "no such resource: /" + r.path), null);
    }

    // ---- handlers ----

    private Map<String, Object> siteFor(Req r) {
        Map<String, Object> m = new LinkedHashMap<>(site);
        Map<String, Object> index = map("id", site.get("id"));
        index.put("code", site.get("alias"));
        index.put("version", site.get("version"));
        index.put("jsonPath", r.base + "json/channel/" + site.get("alias") + ".channeljson");
        m.put("channelsJson", List.of(index));
        m.put("logo", url(r, site.get("logo")));
        m.put("versionJsonPath", r.base + site.get("versionJsonPath"));
        m.put("ejectJsonPath", r.base + site.get("ejectJsonPath"));
        return m;
    }

    /** The theme; its tab icons are file names, and attrList holds their URLs for the app to download. */
    private Map<String, Object> themeFor(Req r) {
        Map<String, Object> m = new LinkedHashMap<>(theme);
        m.put("baseUrl", r.base);
        List<Object> attr = new ArrayList<>();
        for (Object o : asList(theme.get("footList"))) {
            for (String k : new String[]{"icon", "iconActive"}) {
                Object icon = url(r, asMap(o).get(k));
                if (!"".equals(icon) && !attr.contains(icon)) attr.add(icon);
            }
        }
        m.put("attrList", attr);
        return m;
    }

    /** The children of the channel named by id, code or alias; the site's id (or nothing) names the top. */
    private Object channelList(Req r, String key) {
        Map<String, Object> parent = null;
        String pid = String.valueOf(site.get("id"));
        if (!key.isEmpty() && !key.equals(pid) && !key.equals(site.get("alias"))) {
            parent = channel(key);
            if (parent == null) return fail(404, "no channel " + key);
            pid = str(parent, "id");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : channels) {
            if (pid.equals(str(c, "pid"))) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.put("logo", url(r, c.get("logo")));
                if (c.containsKey("thumb")) m.put("thumb", url(r, c.get("thumb")));
                m.put("jsonPath", r.base + "json/channel/" + c.get("id") + "/list.json");
                m.put("versionPath", r.base + "json/channel/" + c.get("id") + "/channelversion.channeljson");
                m.put("carouselJsonPath", r.base + "json/carousel/" + c.get("id") + ".carouseljson");
                list.add(m);
            }
        }
        Map<String, Object> m = ok(map("list", list));
        m.put("id", pid);
        m.put("name", parent != null ? parent.get("name") : site.get("name"));
        m.put("alias", parent != null ? parent.get("alias") : site.get("alias"));
        m.put("channelType", parent != null ? parent.get("channelType") : 0L);
        m.put("version", Long.parseLong(str(site, "version")));
        return m;
    }

    private Object newsList(Req r, String channelKey) {
        Map<String, Object> c = channel(channelKey);
        if (c == null) return fail(404, "no channel " + channelKey);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> n : news) {
            if (str(c, "id").equals(str(n, "channelId"))) items.add(n);
        }
        Map<String, Object> page = page(r, items, true);
        page.put("channelId", c.get("id"));
        return page;
    }

    /** The channel's items that carry a flag (carousel image, pinned). */
    private Object flagged(Req r, String channelKey, String flag) {
        Map<String, Object> c = channel(channelKey);
        if (c == null) return fail(404, "no channel " + channelKey);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> n : news) {
            Object f = n.get(flag);
            if (str(c, "id").equals(str(n, "channelId")) && f != null && !f.equals(0L) && !f.equals("")) items.add(n);
        }
        return page(r, items, true);
    }

    /** Versions of a channel's list (l), carousel (c) and style cards (s): the newest publish time, in ms. */
    private Object versions(String channelKey) {
        Map<String, Object> c = channel(channelKey);
        if (c == null) return fail(404, "no channel " + channelKey);
        long l = 0, car = 0;
        for (Map<String, Object> n : news) {
            if (!str(c, "id").equals(str(n, "channelId"))) continue;
            try {
                long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(str(n, "publishTime")).getTime();
                l = Math.max(l, t);
                if (n.get("carouselImg") != null) car = Math.max(car, t);
            } catch (java.text.ParseException e) {
                throw new IllegalStateException("bad publishTime in news " + n.get("id"), e);
            }
        }
        Map<String, Object> m = ok(map("l", l));
        m.put("c", car);
        m.put("s", 0L);
        return m;
    }

    /** Items whose title, summary or text hold every word of the keyword (and in the given channels, if any). */
    private Object search(Req r) {
        String words = r.p("keyword", "keyWord", "title", "searchKey").toLowerCase(Locale.ROOT).trim();
        if (words.isEmpty()) return fail(400, "keyword is required");
        String channelIds = r.p("channelIds", "channelId");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> n : news) {
            if (!channelIds.isEmpty() && !(',' + channelIds + ',').contains(',' + str(n, "channelId") + ',')) continue;
            String hay = (str(n, "title") + " " + str(n, "summary") + " " + str(n, "text")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words.split("\\s+")) all &= hay.contains(w);
            if (all) hits.add(n);
        }
        return page(r, hits, true);
    }

    private Object detail(Req r) {
        Map<String, Object> n = item(r.p("id", "contentId"));
        if (n == null) return fail(404, "no content " + r.p("id", "contentId"));
        Map<String, Object> m = ok(view(r, n));
        m.put("txt", n.get("text"));
        Map<String, Object> c = channel(str(n, "channelId"));
        m.put("channelName", c != null ? c.get("name") : "");
        return m;
    }

    /** A content's first-level comments, each with its reply count and first childSize replies (childList); style 2 orders them by praises. */
    private Object comments(Req r) {
        String id = r.p("contentId", "id");
        if (item(id) == null) return fail(404, "no content " + id);
        List<Map<String, Object>> all = commentsOf(r, id), firsts = new ArrayList<>();
        for (Map<String, Object> c : all) {
            if (!str(c, "firstCommentId").isEmpty()) continue;
            List<Map<String, Object>> children = new ArrayList<>();
            for (Map<String, Object> x : all) if (str(x, "firstCommentId").equals(str(c, "id"))) children.add(x);
            c.put("childNum", (long) children.size());
            c.put("childList", children.subList(0, Math.min(children.size(), r.num("2", "childSize"))));
            firsts.add(c);
        }
        if (r.p("commentSortStyle").equals("2")) firsts.sort((a, b) -> Long.compare(num(b.get("praiseNum")), num(a.get("praiseNum"))));
        return page(r, firsts, false);
    }

    private Object addComment(Req r) {
        Map<String, Object> user = currentUser(r);
        if (user == null) return refused(r);
        String id = r.p("contentId", "id");
        if (item(id) == null) return fail(404, "no content " + id);
        String txt = r.p("content", "txt", "comment");
        if (txt.trim().isEmpty()) return fail(400, "comment text is empty");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", UUID.randomUUID().toString().replace("-", ""));
        c.put("userId", user.get("id"));
        c.put("txt", txt);
        if (!r.p("replyId").isEmpty()) c.put("replyId", r.p("replyId")); // a reply names the comment it answers
        if (!r.p("firstCommentId").isEmpty()) c.put("firstCommentId", r.p("firstCommentId")); // and the first comment of its thread
        c.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        posted.computeIfAbsent(id, k -> new ArrayList<>()).add(0, c);
        return ok(map("comment", comment(r, id, c)));
    }

    /** Adds (on) or removes the caller's mark on a content and answers with the new count; collecting needs a signed-in user. */
    private Object mark(Req r, Map<String, Set<String>> marks, boolean on, String countKey, String flagKey) {
        String id = r.p("id", "contentId", "contentIds");
        Map<String, Object> n = item(id);
        if (n == null) return fail(404, "no content " + id);
        Map<String, Object> user = currentUser(r);
        String actor = marks == collects ? (user == null ? null : str(user, "id")) : actor(r);
        if (actor == null) return refused(r);
        Set<String> set = marks.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (on) set.add(actor); else set.remove(actor);
        Map<String, Object> v = view(r, n);
        Map<String, Object> m = ok(map("id", id));
        m.put(countKey, v.get(countKey));
        m.put(flagKey, v.get(flagKey));
        return m;
    }

    private Object collectList(Req r) {
        Map<String, Object> user = currentUser(r);
        if (user == null) return refused(r);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> n : news) {
            if (collects.getOrDefault(str(n, "id"), Set.of()).contains(str(user, "id"))) mine.add(n);
        }
        return page(r, mine, true);
    }

    // ---- the member pages of the news/me screens ----

    private void newsRoutes() {
        routes.put("memberapi/api/member/collectionListByUser", r -> collectionsByUser(r));
        // The SMS gateway: a code is sent to a phone (written to the log and kept in the outbox), then checked once.
        routes.put("memberapi/api/member/sendCode", r -> sendSms(r.p("phone")));
        routes.put("memberapi/api/member/loginByCode", r -> loginByCode(r));
        routes.put("sms/outbox", r -> ok(map("list", outbox.getOrDefault(r.p("phone"), List.of()))));
        routes.put("memberapi/api/member/modifyPwd", r -> modifyPassword(r));
    }

    /** The signed-in user's new password (sent hashed), when the old one matches. */
    private Object modifyPassword(Req r) {
        Map<String, Object> user = currentUser(r);
        if (user == null) return refused(r);
        String old = r.p("oldPassword");
        if (!old.equalsIgnoreCase(md5(str(user, "password"))) && !old.equals(str(user, "password"))) return fail(500, "原密码错误");
        if (r.p("password").isEmpty()) return fail(400, "新密码为空");
        user.put("password", r.p("password"));
        sessions.values().removeIf(str(user, "id")::equals); // a new password ends the user's sign-ins on every device
        return ok(map("id", user.get("id")));
    }

    /** The signed-in user's collected items as collection rows: id, title, content type, when. */
    private Object collectionsByUser(Req r) {
        Object out = collectList(r);
        if (!(out instanceof Map)) return out;
        for (Object o : asList(asMap(out).get("list"))) {
            Map<String, Object> row = asMap(o);
            row.put("createtime", row.get("publishTime"));
        }
        return out;
    }

    private Object login(Req r) {
        String who = r.p("phone", "username");
        String password = r.p("password");
        for (Map<String, Object> u : users) {
            if ((who.equals(str(u, "phone")) || who.equals(str(u, "username"))) && !str(u, "password").isEmpty()
                    && (password.equalsIgnoreCase(md5(str(u, "password"))) || password.equals(str(u, "password")))) {
                return signedIn(r, u);
            }
        }
        return fail(500, "手机号或密码错误");
    }

    private Object signedIn(Req r, Map<String, Object> u) {
        String us = UUID.randomUUID().toString().replace("-", "");
        sessions.put(us, str(u, "id"));
        Map<String, Object> m = ok(publicUser(r, u));
        m.put("us", us);
        m.put("isFirstLogin", false);
        m.put("lotteryUrl", "");
        return m;
    }

    /** The codes sent and not yet used, by phone, and the texts sent to each phone, oldest first. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, List<Object>> outbox = new HashMap<>();
    private final java.util.Random random = new java.security.SecureRandom();

    /** Sends a new random code to the phone: the gateway's log line and the phone's outbox hold the text. */
    private Object sendSms(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        String text = "【" + site.get("name") + "】您的验证码是" + code + "，5分钟内有效。";
        outbox.computeIfAbsent(phone, k -> new ArrayList<>()).add(text);
        System.out.println("stub-server SMS to " + phone + ": " + text);
        return envelope(200, "验证码已发送");
    }

    /** Whether the code is the one last sent to the phone; a matching code is used up. */
    private boolean smsCodeFits(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    /** Sign-in by the code sent to a user's phone. */
    private Object loginByCode(Req r) {
        String phone = r.p("phone");
        if (!smsCodeFits(phone, r.p("authCode", "code"))) return fail(500, "验证码错误");
        for (Map<String, Object> u : users) if (phone.equals(str(u, "phone"))) return signedIn(r, u);
        return fail(500, "该手机号未注册");
    }

    private Object userInfo(Req r) {
        Map<String, Object> u = currentUser(r);
        if (u == null) return refused(r);
        Map<String, Object> m = ok(publicUser(r, u));
        m.put("us", r.p("us", "token"));
        return m;
    }

    private Object advertsNow(Req r, boolean version) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        List<Object> spaces = new ArrayList<>();
        for (Object o : asList(adverts.get("data"))) {
            Map<String, Object> space = new LinkedHashMap<>(asMap(o));
            List<Object> live = new ArrayList<>();
            for (Object a : asList(space.get("advertList"))) {
                Map<String, Object> ad = new LinkedHashMap<>(asMap(a));
                boolean valid = false;
                for (Object t : asList(ad.get("validTimeList"))) {
                    Map<String, Object> vt = asMap(t);
                    valid |= str(vt, "startTime").compareTo(now) <= 0 && now.compareTo(str(vt, "endTime")) <= 0;
                }
                if (!valid) continue;
                ad.put("coverPath", url(r, ad.get("coverPath")));
                ad.put("videoUrl", url(r, ad.get("videoUrl")));
                List<Object> pics = new ArrayList<>();
                for (Object p : asList(ad.get("picList"))) {
                    Map<String, Object> pic = new LinkedHashMap<>(asMap(p));
                    pic.put("url", url(r, pic.get("url")));
                    pics.add(pic);
                }
                ad.put("picList", pics);
                live.add(ad);
            }
            space.put("advertList", live);
            spaces.add(space);
        }
        Map<String, Object> m = ok(map("data", spaces));
        m.put("siteName", site.get("name"));
        m.put("timeStamp", adverts.get("timeStamp"));
        if (version) m.put("version", adverts.get("timeStamp"));
        return m;
    }

    // ---- helpers ----

    private Map<String, Object> page(Req r, List<Map<String, Object>> all, boolean items) {
        // A pageSize of 0 is the app's unset size (BaseListParam always sends one): the default page.
        int size = r.num("20", "pageSize", "size");
        if (size < 1) size = 20;
        int num = Math.max(1, r.num("1", "pageNum", "pageNumber", "page"));
        List<Object> list = new ArrayList<>();
        for (int k = (num - 1) * size; k < Math.min(all.size(), num * size); k++) {
            Map<String, Object> e = all.get(k);
            list.add(items ? view(r, e) : e);
        }
        Map<String, Object> m = ok(map("list", list));
        m.put("pageNum", (long) num);
        m.put("pageSize", (long) size);
        m.put("total", (long) all.size());
        m.put("pages", (long) ((all.size() + size - 1) / size));
        return m;
    }

    /** A news item as lists show it: its data less the text, with live counts and the caller's marks. */
    private Map<String, Object> view(Req r, Map<String, Object> n) {
        String id = str(n, "id");
        String actor = actor(r);
        Map<String, Object> m = new LinkedHashMap<>(n);
        m.remove("text");
        m.remove("comments");
        m.put("coverImg", url(r, n.get("coverImg")));
        if (n.get("carouselImg") != null) m.put("carouselImg", url(r, n.get("carouselImg")));
        if (n.get("playUrl") != null) m.put("playUrl", url(r, n.get("playUrl")));
        Set<String> p = praises.getOrDefault(id, Set.of());
        Set<String> c = collects.getOrDefault(id, Set.of());
        m.put("praiseCount", num(n.get("praiseCount")) + p.size());
        m.put("collectCount", num(n.get("collectCount")) + c.size());
        m.put("commentCount", (long) commentsOf(r, id).size());
        m.put("isPraise", actor != null && p.contains(actor) ? 1L : 0L);
        m.put("isCollect", actor != null && c.contains(actor) ? 1L : 0L);
        Map<String, Object> article = new LinkedHashMap<>();
        for (String k : new String[]{"id", "title", "publishTime", "coverImg", "playUrl", "duration"}) {
            if (m.get(k) != null) article.put(k, m.get(k));
        }
        article.put("url", r.base + "pages/content.html?id=" + id); // the article's page, which a row's share sheet hands on
        m.put("articleBean", article);
        if (num(n.get("contentType")) == 7) m.put("liveBean", liveBean(r, n)); // a live row reads its state there
        if (num(n.get("contentType")) == 53) m.put("newLiveBean", newLive(r, n)); // a live of the live platform
        listPictures(r, n, m);
        return m;
    }

    // ---- live appointments (part coreb): lives by state from lives.json; appointments kept per user ----

    private final Map<String, Set<String>> appointed = new HashMap<>();

    @SuppressWarnings("unchecked")
    private void corebRoutes() throws IOException {
        List<Map<String, Object>> lives = (List<Map<String, Object>>) load("lives.json").get("lives");
        routes.put("sceneapi/api/scene/live/getLiveListByState", r -> page(r, livesWhere(lives, r.p("state"), "", null), true));
        routes.put("sceneapi/api/scene/live/getMyAdvanceList", r -> {
            Map<String, Object> user = currentUser(r);
            if (user == null) return refused(r);
            return page(r, livesWhere(lives, r.p("state"), "", appointed.getOrDefault(str(user, "id"), Set.of())), true);
        });
        routes.put("sceneapi/api/scene/live/doAdvance", r -> appoint(r, true));
        routes.put("sceneapi/api/scene/live/cancelAdvance", r -> appoint(r, false));
        routes.put("liveapi/live/getLiveList", r -> newLives(r, livesWhere(lives, r.p("liveState"), "", null)));
        // the new live platform's columns (the tabs of a full-screen live channel); a column's lives name its id
        List<Map<String, Object>> columns = (List<Map<String, Object>>) load("lives.json").get("columns");
        // asked by the column's code: the lives of the column of that code
        routes.put("liveapi/live/getColumnLiveListByCode", r -> newLives(r, livesWhere(lives, r.p("liveState"),
                columns.stream().filter(c -> str(c, "code").equals(r.p("columnCode"))).map(c -> str(c, "id")).findFirst().orElse(r.p("columnCode")), null)));
        Route column = r -> newLives(r, livesWhere(lives, "", r.p("columnId"), null));
        routes.put("liveapi/live/getColumnLiveList", column);
        routes.put("liveapi/live/getColumnLiveWithInfoList", column);
        routes.put("liveapi/live/getColumnList", r -> ok(map("list", columns)));
        // a live's detail, as the article page asks it for a live (content type 7): the live with its page
        routes.put("sceneapi/api/scene/live/getLiveDetail", r -> {
            List<Map<String, Object>> live = livesWhere(lives, "", "", Set.of(r.p("id")));
            return live.isEmpty() ? fail(404, "no live " + r.p("id")) : ok(liveBean(r, live.get(0)));
        });
        routes.put("pages/live.html", r -> {
            List<Map<String, Object>> live = livesWhere(lives, "", "", Set.of(r.p("id")));
            if (live.isEmpty()) return fail(404, "no live " + r.p("id"));
            String stream = str(live.get(0), "hlsUrl").isEmpty() ? "" : "<video src=\"" + url(r, live.get(0).get("hlsUrl")) + "\" controls autoplay></video>"; // a live on air plays its stream
            String html = "<html><head><title>" + str(live.get(0), "title") + "</title></head><body><h1>" + str(live.get(0), "title") + "</h1>" + stream + "</body></html>";
            return new Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        // The new live platform's bookings: type 1 books a live, 0 cancels it. Its requests name no user, so the
        // bookings are the device's; the user's bookings list (in the asked live state) reads them back.
        Set<String> booked = new LinkedHashSet<>();
        routes.put("liveapi/live/setBooking", r -> {
            if (livesWhere(lives, "", "", Set.of(r.p("liveId"))).isEmpty()) return fail(404, "no live " + r.p("liveId"));
            if (r.p("type").equals("1")) booked.add(r.p("liveId"));
            if (r.p("type").equals("0")) booked.remove(r.p("liveId"));
            return ok(map("liveId", r.p("liveId")));
        });
        routes.put("liveapi/live/getUserBookingLive", r -> newLives(r, livesWhere(lives, r.p("liveState"), "", booked)));
        // the recommended lives a news list puts in a card: those on air, then those announced
        routes.put("liveapi/live/getRecommendLiveList", r -> {
            List<Map<String, Object>> recommended = new ArrayList<>(livesWhere(lives, "2", "", null));
            recommended.addAll(livesWhere(lives, "1", "", null));
            return newLives(r, recommended);
        });
    }

    /** The lives in the given state (all when none or 0, which the app sends when it sets none), of the given column (any when none), among the given ids (any when null). */
    private static List<Map<String, Object>> livesWhere(List<Map<String, Object>> lives, String state, String column, Set<String> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : lives) {
            if ((state.isEmpty() || state.equals("0") || state.equals(str(l, "state"))) && (column.isEmpty() || column.equals(str(l, "columnCode")))
                    && (ids == null || ids.contains(str(l, "id")))) out.add(l);
        }
        return out;
    }

    /** The signed-in user's appointment of a live, made or cancelled. */
    private Object appoint(Req r, boolean add) {
        Map<String, Object> user = currentUser(r);
        if (user == null) return refused(r);
        Set<String> ids = appointed.computeIfAbsent(str(user, "id"), k -> new LinkedHashSet<>());
        if (add) ids.add(r.p("liveId")); else ids.remove(r.p("liveId"));
        return ok(map("liveId", r.p("liveId")));
    }

    /** A page of lives as the new live platform sends them. */
    private Map<String, Object> newLives(Req r, List<Map<String, Object>> all) {
        Map<String, Object> m = page(r, all, false);
        List<Object> list = new ArrayList<>();
        for (Object o : asList(m.get("list"))) list.add(newLive(r, asMap(o)));
        m.put("list", list);
        return m;
    }

    /** A live as the new live platform sends it: start time, live state, title, cover and the live's page. */
    private static Map<String, Object> newLive(Req r, Map<String, Object> live) {
        Map<String, Object> l = new LinkedHashMap<>(live);
        l.put("coverImg", url(r, l.get("coverImg")));
        l.put("startTime", l.get("publishTime"));
        l.put("liveState", l.get("state"));
        l.put("liveTitle", l.get("title"));
        l.put("liveCoverImg", l.get("coverImg"));
        if (l.get("hlsUrl") != null) l.put("hlsUrl", url(r, l.get("hlsUrl")));
        l.put("shareUrl", r.base + "pages/live.html?id=" + str(l, "id"));
        return l;
    }

    /** A live as a news row and the article page read it (NewsLiveBean): state, title, time, cover and the live's page. */
    private static Map<String, Object> liveBean(Req r, Map<String, Object> live) {
        Map<String, Object> l = new LinkedHashMap<>();
        for (String k : new String[]{"id", "title", "publishTime", "state"}) l.put(k, live.get(k));
        l.put("mCoverImg_s", List.of(url(r, live.get("coverImg"))));
        l.put("url", r.base + "pages/live.html?id=" + str(live, "id"));
        return l;
    }

    // ---- list rows (part coreb): the pictures as the list holders read them ----

    /** The row's picture is the cover; a picture row's pictures and a media's cover become URLs too. */
    private static void listPictures(Req r, Map<String, Object> n, Map<String, Object> m) {
        if (!str(n, "coverImg").isEmpty()) m.put("mCoverImg_s", url(r, n.get("coverImg")));
        List<Object> pictures = new ArrayList<>();
        for (Object o : asList(n.get("mCarouselImg_s"))) pictures.add(url(r, o));
        if (n.get("mCarouselImg_s") != null) m.put("mCarouselImg_s", pictures);
        if (n.get("mediaBean") != null) {
            Map<String, Object> media = new LinkedHashMap<>(asMap(n.get("mediaBean")));
            media.put("coverImg_s", url(r, media.get("coverImg_s")));
            if (media.get("url") != null) media.put("url", r.base + media.get("url")); // the media's page, such as its live show
            m.put("mediaBean", media);
        }
    }

    /** The comments and replies on a content, newest posted first, then those in the data; deleted ones and their replies left out. */
    private List<Map<String, Object>> commentsOf(Req r, String contentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : posted.getOrDefault(contentId, List.of())) out.add(comment(r, contentId, c));
        Map<String, Object> n = item(contentId);
        if (n != null) for (Object o : asList(n.get("comments"))) out.add(comment(r, contentId, asMap(o)));
        out.removeIf(c -> deletedComments.contains(str(c, "id")) || deletedComments.contains(str(c, "firstCommentId")));
        return out;
    }

    private Map<String, Object> comment(Req r, String contentId, Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        Map<String, Object> u = user(str(c, "userId"));
        m.put("contentId", contentId);
        m.put("firstCommentId", str(c, "firstCommentId")); // a reply's thread: its first comment; none for a first-level comment
        m.put("content", c.get("txt"));
        m.put("username", u != null ? u.get("username") : "");
        m.put("headImg", u != null ? url(r, u.get("headimg")) : "");
        Set<String> praised = commentPraises.getOrDefault(str(c, "id"), Set.of());
        m.put("praiseNum", num(c.get("praiseNum")) + praised.size());
        m.put("isPraise", praised.contains(String.valueOf(actor(r))) ? 1L : 0L);
        m.put("childNum", 0L);
        m.put("state", 1L);
        return m;
    }

    private Map<String, Object> publicUser(Req r, Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>(u);
        m.put("password", str(u, "password").isEmpty() ? "0" : "1"); // the app reads whether a password is set
        m.put("usernameAudited", u.get("username")); // the name others see (a new one waits for review beside it)
        m.put("headimg", url(r, u.get("headimg")));
        List<Object> mediaList = new ArrayList<>(); // the media accounts the user may publish as
        for (Object id : asList(m.remove("mediaIds"))) {
            for (Map<String, Object> md : medias) {
                if (!id.equals(md.get("id"))) continue;
                Map<String, Object> a = map("mediaId", id);
                a.put("name", md.get("name"));
                a.put("logo", url(r, md.get("logo")));
                mediaList.add(a);
            }
        }
        m.put("mediaList", mediaList);
        return m;
    }

    private Map<String, Object> currentUser(Req r) {
        String id = sessions.get(r.p("us", "token"));
        if (id == null && sessions.containsValue(r.p("userId"))) id = r.p("userId"); // the app names its signed-in user by userId
        return id == null ? null : user(id);
    }

    /** No token or user: the app's "415" refusal; a token or user this server has no sign-in for (e.g. after a restart or a new password): HTTP 401, which the app treats as login expired. */
    private Object refused(Req r) {
        return r.p("us", "token").isEmpty() && user(r.p("userId")) == null ? envelope(500, "415") : new Reply(401, envelope(401, "login expired"), null);
    }

    /** Who marks a content: the signed-in user, else the device. */
    private String actor(Req r) {
        Map<String, Object> u = currentUser(r);
        if (u != null) return str(u, "id");
        String dev = r.p("devId", "deviceId", "deviceToken");
        return dev.isEmpty() ? null : "device:" + dev;
    }

    private Map<String, Object> channel(String key) {
        for (Map<String, Object> c : channels) {
            if (key.equals(str(c, "id")) || key.equals(str(c, "alias")) || key.equals(str(c, "code"))) return c;
        }
        return null;
    }

    private Map<String, Object> item(String id) {
        for (Map<String, Object> n : news) if (id.equals(str(n, "id"))) return n;
        return null;
    }

    private Map<String, Object> user(String id) {
        for (Map<String, Object> u : users) if (id.equals(str(u, "id"))) return u;
        return null;
    }

    /** A data file's relative file name becomes a URL under this server's files/. */
    private static Object url(Req r, Object v) {
        String s = v == null ? "" : v.toString();
        return s.isEmpty() || s.contains("://") ? s : r.base + "files/" + s;
    }

    static Map<String, Object> envelope(long status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> ok(Map<String, Object> fields) {
        Map<String, Object> m = envelope(200, "success");
        m.putAll(fields);
        return m;
    }

    /** An app-level refusal (status 500, msg "415" = not signed in) comes with HTTP 200; a missing or bad request with its HTTP code. */
    private static Object fail(int status, String msg) {
        return status == 500 ? envelope(status, msg) : new Reply(status, envelope(status, msg), null);
    }

    private static Map<String, Object> map(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    private static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : v.toString();
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0L;
    }

    private static void form(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
