/*
 * Serves the TV programme guide from data/live/tv.json: day() lays each station's "programs" list
 * onto a date as Programme entries whose start is in epoch seconds in the system time zone and
 * whose id is the pid plus yyyyMMddHHmm. The list, recent, on-air and time-shift handlers compare
 * those entries with the current clock. BookAction adds or removes "user dataKey" strings in the
 * Store list "live/bookings", which booked() reads so that item() can give a coming programme
 * status 3 instead of 2. seconds() falls back to the current time when a key's timestamp is
 * missing, unparsable or not positive.
 */
package backend.live;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelsWithProgramsResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetTVProgramInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetTVProgramInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVProgramItem;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavResponse;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;
import com.tencent.videolite.android.datamodel.cctvjce.TVProgram;
import com.tencent.videolite.android.datamodel.cctvjce.TVProgramInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TVProgramRecentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TVProgramRecentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TVShowListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TVShowListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TVTimeShiftProgramRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TVTimeShiftProgramResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Data;
import backend.Refused;
import backend.Store;

/**
 * The programme guide of the TV stations (job 6): each station of data/live/tv.json has the same
 * daily programmes ("time", "minutes", "title") on every date. A programme is known by
 * "pid_yyyyMMddHHmm"; its state follows the clock: past (replay), on air, coming (bookable, or
 * booked when the caller booked it: BookAction, kept in Store "live/bookings").
 */
final class Guide {

    /** The page type the TV guide's nav, show list and programme pages ask for. */
    static final String TYPE = "cctv_tv_tab_program";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

    private Guide() {
    }

    static void register() {
        // The guide's dates: guideDays of tv.json around the day being watched (the key's timestamp, in seconds).
        Backend.register("OperatePageNav", (request, head) -> {
            OperatePageNavRequest nav = (OperatePageNavRequest) request;
            Map<String, String> key = Live.query(nav.dataKey);
            if (!TYPE.equals(nav.type) || Tv.stream(key.get("pid")) == null) {
                throw new Refused(404, "no guide of " + nav.dataKey);
            }
            LocalDate watched = date(seconds(key.get("timestamp")));
            LocalDate today = date(seconds(null));
            OperatePageNavResponse response = new OperatePageNavResponse();
            response.tabList = new ArrayList<>();
            for (JsonElement offset : Data.object("live/tv").getAsJsonArray("guideDays")) {
                LocalDate day = today.plusDays(offset.getAsInt());
                String name = day.equals(today) ? "今天" : day.getMonthValue() + "月" + day.getDayOfMonth() + "日";
                response.tabList.add(new NavTabInfo(name, day.equals(watched), "pid=" + key.get("pid") + "&date=" + DAY.format(day), new Impression(), false));
            }
            response.title = Data.string(Tv.stream(key.get("pid")), "title");
            response.toast = "";
            return response;
        });
        Backend.register("TVShowList", (request, head) -> {
            TVShowListRequest list = (TVShowListRequest) request;
            TVShowListResponse response = new TVShowListResponse();
            response.data = items(list.type, list.dataKey, head);
            response.paging = new Paging();
            response.title = "";
            return response;
        });
        Backend.register("OperationPageList", (request, head) -> {
            OperationPageListRequest list = (OperationPageListRequest) request;
            OperationPageListResponse response = new OperationPageListResponse();
            response.data = items(list.type, list.dataKey, head);
            response.paging = new Paging();
            response.paging.refreshContext = "";
            response.paging.pageContext = "";
            response.title = "";
            return response;
        });
        Backend.register("BookAction", (request, head) -> {
            BookActionRequest book = (BookActionRequest) request;
            if (book.dataKey == null || book.dataKey.isEmpty()) {
                throw new Refused(400, "nothing to book");
            }
            List<String> bookings = Store.of("live/bookings");
            String mine = Live.user(head) + " " + book.dataKey;
            if (book.state == 1) {
                if (!bookings.contains(mine)) {
                    bookings.add(mine);
                }
            } else {
                bookings.remove(mine);
            }
            BookActionResponse response = new BookActionResponse();
            response.errMsg = "";
            response.dataKey = book.dataKey;
            response.jumpUrl = "";
            response.bookCode = "";
            response.bookTxt = book.state == 1 ? "预约成功" : "已取消预约";
            return response;
        });
        Backend.register("GetTVProgramInfo", (request, head) -> {
            String id = ((GetTVProgramInfoRequest) request).programID;
            JsonObject programme = programme(id);
            GetTVProgramInfoResponse response = new GetTVProgramInfoResponse();
            response.errMsg = "";
            response.info = program(start(id), programme.get("minutes").getAsLong() * 60);
            return response;
        });
        // The programme on air and the next one of each station asked for.
        Backend.register("TVProgramRecentList", (request, head) -> {
            TVProgramRecentListResponse response = new TVProgramRecentListResponse();
            response.errMsg = "";
            response.programInfos = new HashMap<>();
            response.intervalSec = 60;
            long now = seconds(null);
            for (String pid : ((TVProgramRecentListRequest) request).tvpids) {
                ArrayList<TVProgramInfo> recent = new ArrayList<>();
                for (Programme programme : day(pid, date(now)).plus(day(pid, date(now).plusDays(1)))) {
                    if (programme.end() > now && recent.size() < 2) {
                        recent.add(new TVProgramInfo(Data.string(Tv.stream(pid), "poster"), programme.title, programme.start, 0, programme.duration, now));
                    }
                }
                response.programInfos.put(pid, recent);
            }
            return response;
        });
        // The stations of the TV tab's CCTV channel and the others, each with its programme on air.
        Backend.register("ChannelsWithPrograms", (request, head) -> {
            ChannelsWithProgramsResponse response = new ChannelsWithProgramsResponse();
            response.CCTVChannels = new ArrayList<>();
            response.localChannels = new ArrayList<>();
            long now = seconds(null);
            for (JsonObject stream : Tv.streams()) {
                ONATVLiveStreamInfo station = Tv.station(stream);
                station.currentProgram = new ArrayList<>();
                for (Programme programme : day(station.pid, date(now))) {
                    if (programme.start <= now && now < programme.end()) {
                        station.currentProgram.add(programme.item(now, head));
                    }
                }
                ("500102".equals(station.cmsChannelId) ? response.CCTVChannels : response.localChannels).add(station);
            }
            response.queryInterval = 60;
            response.timestamp = String.valueOf(now);
            return response;
        });
        // The programmes of a station's day (yyyyMMdd, or yyyy-MM-dd) that can be watched again.
        Backend.register("TVTimeShiftProgram", (request, head) -> {
            TVTimeShiftProgramRequest shift = (TVTimeShiftProgramRequest) request;
            if (Tv.stream(shift.pid) == null) {
                throw new Refused(404, "no station " + shift.pid);
            }
            long now = seconds(null);
            TVTimeShiftProgramResponse response = new TVTimeShiftProgramResponse();
            response.programs = new ArrayList<>();
            LocalDate day = shift.day == null || shift.day.isEmpty() ? date(now) : LocalDate.parse(shift.day.replace("-", ""), DAY);
            for (Programme programme : day(shift.pid, day)) {
                if (programme.start <= now) {
                    response.programs.add(program(programme.start, programme.duration));
                }
            }
            response.timeShiftFlag = 1;
            response.currentServerTime = now;
            return response;
        });
    }

    /** The programme rows (item type 31) that a guide page's key ("pid=..&date=yyyyMMdd") names. */
    private static ArrayList<TemplateItem> items(String type, String dataKey, RequestHead head) throws Refused {
        Map<String, String> key = Live.query(dataKey);
        if (!TYPE.equals(type) || Tv.stream(key.get("pid")) == null) {
            throw new Refused(404, "no programmes of " + dataKey);
        }
        long now = seconds(null);
        LocalDate day = key.containsKey("date") ? LocalDate.parse(key.get("date"), DAY) : date(now);
        ArrayList<TemplateItem> items = new ArrayList<>();
        for (Programme programme : day(key.get("pid"), day)) {
            items.add(Live.item(31, programme.id, programme.item(now, head)));
        }
        return items;
    }

    static final class Programme {
        final String pid;
        final String id;
        final String title;
        final long start;
        final long duration;

        Programme(String pid, LocalDateTime start, JsonObject json) {
            this.pid = pid;
            this.id = pid + "_" + MINUTE.format(start);
            this.title = Data.string(json, "title");
            this.start = start.atZone(ZoneId.systemDefault()).toEpochSecond();
            this.duration = json.get("minutes").getAsLong() * 60;
        }

        long end() {
            return start + duration;
        }

        /** Status 0 replay, 1 on air, 2 bookable, 3 booked by the caller. */
        ONATVProgramItem item(long now, RequestHead head) {
            ONATVProgramItem item = new ONATVProgramItem();
            item.timeInfo = Live.text(LocalDateTime.ofInstant(Instant.ofEpochSecond(start), ZoneId.systemDefault()).toLocalTime().toString());
            item.titleInfo = Live.text(title);
            item.dataKey = "pid=" + pid + "&program_id=" + id;
            item.status = end() <= now ? 0 : start <= now ? 1 : booked(head, item.dataKey) ? 3 : 2;
            item.statusInfo = Live.text(new String[] {"回看", "直播中", "预约", "已预约"}[item.status]);
            item.impression = new Impression();
            item.timestamp = String.valueOf(start);
            item.duration = String.valueOf(duration);
            item.isCopyright = 1;
            return item;
        }
    }

    /** The programmes of the station on that day, in order. */
    static Programmes day(String pid, LocalDate day) {
        Programmes programmes = new Programmes();
        JsonObject stream = Tv.stream(pid);
        if (stream != null) {
            for (JsonElement json : stream.getAsJsonArray("programs")) {
                LocalTime time = LocalTime.parse(Data.string(json.getAsJsonObject(), "time"));
                programmes.add(new Programme(pid, day.atTime(time), json.getAsJsonObject()));
            }
        }
        return programmes;
    }

    static final class Programmes extends ArrayList<Programme> {
        Programmes plus(List<Programme> more) {
            addAll(more);
            return this;
        }
    }

    /** The data's programme of that id (pid_yyyyMMddHHmm). */
    private static JsonObject programme(String id) throws Refused {
        int cut = id == null ? -1 : id.lastIndexOf('_');
        if (cut > 0) {
            JsonObject stream = Tv.stream(id.substring(0, cut));
            String time = id.substring(cut + 1);
            for (JsonElement json : stream == null ? new com.google.gson.JsonArray() : stream.getAsJsonArray("programs")) {
                if (time.length() == 12 && Data.string(json.getAsJsonObject(), "time").replace(":", "").equals(time.substring(8))) {
                    return json.getAsJsonObject();
                }
            }
        }
        throw new Refused(404, "no programme " + id);
    }

    private static TVProgram program(long start, long duration) {
        TVProgram program = new TVProgram();
        program.start_time_stamp = start;
        program.duration = duration;
        return program;
    }

    private static long start(String id) {
        LocalDateTime start = LocalDateTime.parse(id.substring(id.lastIndexOf('_') + 1), MINUTE);
        return start.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    static boolean booked(RequestHead head, String dataKey) {
        return head != null && Store.of("live/bookings").contains(Live.user(head) + " " + dataKey);
    }

    /** Seconds since the epoch that the value states, now when it states none. */
    static long seconds(String value) {
        try {
            long seconds = Long.parseLong(value);
            if (seconds > 0) {
                return seconds;
            }
        } catch (NumberFormatException e) {
            // no time given
        }
        return System.currentTimeMillis() / 1000;
    }

    static LocalDate date(long seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault()).toLocalDate();
    }
}
