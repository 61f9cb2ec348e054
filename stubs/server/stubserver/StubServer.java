// Stands in for the app's backend server (PROTOCOL.md): every /lessthanlover/tjtt/<module>/<endpoint>
// over the JDK's HTTP server on 127.0.0.1, each reply computed from the request and State; plus a
// file store at /files/<key> for photos.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

	static final String API = "/lessthanlover/tjtt/", FILES = "/files/", PHONE = "1[3578]\\d{9}";
	static final long CODE_TTL = 10 * 60_000L, HOUR = 3_600_000L, BIRTHDAY = 946_684_800_000L;
	static final int PAGE = 20, SENDS_PER_HOUR = 5;
	static final double RATE = 1.0;	// money per unit of flower money or charm
	static final byte[] SIGN_KEY = "stub-server-sign-key".getBytes(UTF_8);
	static final Object MISSING = new Object();

	/** A refused request: its errcode. */
	static final class Err extends RuntimeException {
		final int code;

		Err(int code) {
			super(null, null, false, false);
			this.code = code;
		}
	}

	private final HttpServer http;
	private final State s = new State();
	private final Random random = new Random();
	private final Map<String, Long> delays = new ConcurrentHashMap<>();

	private StubServer(HttpServer http) {
		this.http = http;
	}

	public static StubServer start(int port) {
		try {
			HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			StubServer srv = new StubServer(h);
			h.createContext(API, srv::api);
			h.createContext(FILES, srv::files);
			h.setExecutor(Executors.newCachedThreadPool(r -> {	// each request on its own thread, so a delayed one holds no other
				Thread t = new Thread(r, "StubServer");
				t.setDaemon(true);
				return t;
			}));
			h.start();
			return srv;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
	}

	/** The last verification code sent to phone, or null. */
	public String lastCode(String phone) {
		synchronized (s) {
			for (int i = s.outbox.size() - 1; i >= 0; i--)
				if (s.outbox.get(i).phone().equals(phone))
					return s.outbox.get(i).code();
			return null;
		}
	}

	/** Makes the next reply of an endpoint (path as in call) wait ms, as a slow network would. */
	public void delayNext(String path, long ms) {
		delays.put(path, ms);
	}

	/** Lets ms pass for the codes already sent (a code expires CODE_TTL after it is sent). */
	public void ageCodes(long ms) {
		synchronized (s) {
			s.codes.replaceAll((phone, m) -> new State.Sent(phone, m.code(), m.time() - ms));
		}
	}

	/** Registers an account as /user/register does (without the code step); birthday 2000-01-01. */
	public long createUser(String phone, String password, String name, int gender) {
		synchronized (s) {
			if (s.byPhone(phone) != null)
				throw new IllegalStateException("phone registered: " + phone);
			return s.register(phone, password, name, gender, BIRTHDAY, null).id;
		}
	}

	/** Keeps the picture in the file store as the account's portrait; returns its URL. */
	public String setPortrait(long userId, byte[] picture) {
		synchronized (s) {
			String key = "portrait" + userId + ".png";
			s.files.put(key, picture);
			return s.users.get(userId).portrait = url() + FILES + key;
		}
	}

	/** Posts a task as /task/post_task does, offered to everyone; returns its id. */
	public long postTask(long userId, String title, String content) {
		synchronized (s) {
			return ((JSONObject) postTask(obj("user_id", userId, "title", title, "content", content))).getLongValue("task_id");
		}
	}

	/** The feedback kept from common/suggest, oldest first, each {user id, type, text}. */
	public List<Object[]> suggestions() {
		synchronized (s) {
			return new ArrayList<>(s.suggestions);
		}
	}

	/** Credits the wallet, recorded as a completed charge. */
	public void addMoney(long userId, double amount) {
		synchronized (s) {
			State.Account a = s.users.get(userId);
			a.money += amount;
			s.addOrder(a, "充值", amount, 0, 0);
		}
	}

	/** Runs an endpoint as a client's request would (tests set up and read users' state with it): the reply. */
	public JSONObject call(String path, String params) {
		synchronized (s) {
			try {
				return obj("errcode", 10000, "data", JSON.toJSON(dispatch(path, JSON.parse(params))));
			} catch (Err e) {
				return obj("errcode", e.code, "data", null);
			}
		}
	}

	/** The data of an endpoint's reply (see call). */
	public Object data(String path, String params) {
		return call(path, params).get("data");
	}

	// ---- HTTP

	private void api(HttpExchange ex) throws IOException {
		if (!ex.getRequestMethod().equals("POST")) {
			send(ex, 405, "text/plain", new byte[0]);
			return;
		}
		Map<String, String> form = form(ex);
		String path = ex.getRequestURI().getPath().substring(API.length());
		Long delay = delays.remove(path);
		if (delay != null) {
			App.sleep(delay);
		}
		int code = 10000;
		Object data;
		synchronized (s) {
			try {
				String token = form.get("token");
				if (token == null || token.isEmpty())
					throw new Err(10001);
				String params = form.get("params");
				data = dispatch(path, params == null ? new JSONObject() : JSON.parse(params));
			} catch (Err e) {
				code = e.code;
				data = null;
			} catch (RuntimeException e) {	// unreadable params
				e.printStackTrace();
				code = 10002;
				data = null;
			}
		}
		if (data == MISSING) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		JSONObject reply = obj("errcode", code, "data", data);
		send(ex, 200, "application/json;charset=UTF-8", reply.toJSONString().getBytes(UTF_8));
	}

	private void files(HttpExchange ex) throws IOException {
		String key = ex.getRequestURI().getPath().substring(FILES.length());
		if (ex.getRequestMethod().equals("POST") || ex.getRequestMethod().equals("PUT")) {
			byte[] body = ex.getRequestBody().readAllBytes();
			synchronized (s) {
				s.files.put(key, body);
			}
			send(ex, 200, "text/plain", new byte[0]);
			return;
		}
		byte[] body;
		synchronized (s) {
			body = s.files.get(key);
		}
		String type = URLConnection.guessContentTypeFromName(key);
		send(ex, body == null ? 404 : 200, type == null ? "application/octet-stream" : type, body == null ? new byte[0] : body);
	}

	private static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> m = new HashMap<>();
		String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
		for (String src : new String[] { ex.getRequestURI().getRawQuery(), body })
			if (src != null)
				for (String kv : src.split("&")) {
					int i = kv.indexOf('=');
					if (i > 0)
						m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
				}
		return m;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(body);
		}
	}

	// ---- dispatch: one line per endpoint

	private Object dispatch(String path, Object raw) {
		JSONObject p = raw instanceof JSONObject o ? o : new JSONObject();
		return switch (path) {
		case "user/login" -> login(p);
		case "user/register_send_code" -> sendCode(p, 1);
		case "user/forget_pass_send_code" -> sendCode(p, 2);
		case "user/send_verify_code" -> sendCode(p, 0);
		case "user/register_verify_code" -> verifyCode(p);
		case "user/register" -> register(p);
		case "user/forget_pass_reset" -> resetPass(p);
		case "user/get_user_detail_info" -> profile(acc(p, "user_id"), s.users.get(p.getLongValue("request_user_id")));
		case "user/get_user_base_info" -> user(acc(p, "user_id"));
		case "user/get_user_by_phone" -> user(found(s.byPhone(str(p, "phone"))));
		case "user/get_user_by_im_token" -> user(found(byImToken(str(p, "im_token"))));
		case "user/get_users_by_phone" -> usersByPhone((JSONArray) raw);
		case "user/modify_user_base_data" -> modifyBase(p);
		case "user/modify_user_detail_data" -> modifyDetail(p);
		case "user/classmates" -> peers(p, true);
		case "user/fellows" -> peers(p, false);
		case "user/search_user" -> searchUser(p);
		case "user/save_search_record" -> record(acc(p, "user_id").searches, p.getLongValue("user_id"), str(p, "name"), p.getIntValue("type"));
		case "user/shield" -> shield(p, true);
		case "user/cancel_shield" -> shield(p, false);
		case "user/get_my_shields" -> shields(acc(p, "user_id"));
		case "user/get_my_money" -> obj("money", acc(p, "user_id").money);
		case "user/exchange_money" -> exchange(p);
		case "user/get_charm_money" -> obj("money", p.getIntValue("charm") * RATE);
		case "user/get_money_record" -> moneyRecord(acc(p, "user_id"));
		case "user/generate_order_num" -> orderNum(p);
		case "user/get_sign" -> obj("sign", HexFormat.of().formatHex(hmac(str(p, "content"))));
		case "user/cancel_order" -> cancelOrder(p);
		case "user/get_invite_code" -> inviteCode(acc(p, "user_id"));
		case "user/reset_verify_token" -> resetToken(p);
		case "user/save_unregister_phone", "user/support_me" -> record(s.invites, acc(p, "user_id").id, str(p, "phone"), p.getString("inviteCode"));
		case "user/get_oss_token" -> obj("token", "OSS stub:" + Base64.getEncoder().encodeToString(hmac(str(p, "content"))));

		case "task/post_task" -> postTask(p);
		case "task/grab_task" -> grabTask(p);
		case "task/get_my_grab_tasks" -> grabbedTasks(acc(p, "user_id"));
		case "task/get_my_submit_tasks" -> submittedTasks(acc(p, "user_id"));
		case "task/complete_task" -> completeTask(task(p));
		case "task/delete_task" -> ok(s.tasks.remove(task(p)));

		case "photo/upload_photo" -> uploadPhoto(acc(p, "user_id"), str(p, "url"));
		case "photo/get_user_photos" -> photos(acc(p, "user_id"));
		case "photo/delete_photo" -> deletePhoto(acc(p, "user_id"), str(p, "url"));

		case "mood/post_user_mood" -> postMood(acc(p, "user_id"), str(p, "content"));

		case "follow/get_my_followee" -> followees(acc(p, "user_id"));
		case "follow/get_my_followers" -> followers(acc(p, "user_id"));
		case "follow/get_my_follower_count" -> fans(acc(p, "user_id").id).size();
		case "follow/mark" -> mark(p);

		case "flower/keep_flower" -> keepFlower(p);
		case "flower/get_user_flower" -> flower(acc(p, "user_id"));
		case "flower/get_month_keepers" -> monthKeepers(acc(p, "user_id"));

		case "confession/get_circle_confession" -> circle(acc(p, "user_id"));
		case "confession/get_my_confession" -> mine(acc(p, "user_id"), p.getIntValue("page"));
		case "confession/get_read_confession" -> readConfs(acc(p, "user_id"), p.getIntValue("page"));
		case "confession/get_random_confession" -> randomConf(acc(p, "user_id"));
		case "confession/post_confession" -> postConf(acc(p, "user_id"), str(p, "content"));
		case "confession/comment_confession" -> comment(acc(p, "user_id"), conf(p), str(p, "content"));
		case "confession/delete_confession" -> deleteConf(acc(p, "user_id"), conf(p));
		case "confession/up_confession" -> vote(p, true, false);
		case "confession/down_confession" -> vote(p, false, false);
		case "confession/up_comment" -> vote(p, true, true);
		case "confession/down_comment" -> vote(p, false, true);

		case "common/province" -> list(s.provinces.stream().map(v -> obj("provinceID", v.id(), "pname", v.name(), "type", v.type())));
		case "common/city" -> cities(p.getIntValue("province_id"), false);
		case "common/city_and_area" -> cities(p.getIntValue("province_id"), true);
		case "common/area" -> areas(p.getIntValue("city_id"));
		case "common/school" -> schools(v -> v.area() == p.getIntValue("area_id") && (p.getIntValue("type") == 0 || v.type() == p.getIntValue("type")));
		case "common/college" -> colleges(v -> v.province() == p.getIntValue("province_id"));
		case "common/college_department" -> departments(p.getIntValue("college_id"));
		case "common/search_school" -> schools(v -> v.name().contains(Objects.toString(p.getString("name"), "")));
		case "common/search_college" -> colleges(v -> v.name().contains(Objects.toString(p.getString("name"), "")));
		case "common/add_school" -> addSchool(p);
		case "common/suggest" -> record(s.suggestions, acc(p, "user_id").id, p.getIntValue("type"), str(p, "msg"));
		case "common/share" -> share(acc(p, "user_id"));
		case "common/push_activity" -> ok(acc(p, "user_id").pushActivity = true);
		default -> MISSING;
		};
	}

	// ---- helpers

	private static long now() {
		return System.currentTimeMillis();
	}

	private static JSONObject ok(Object... ignored) {
		return new JSONObject();
	}

	private static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2)
			o.put((String) kv[i], kv[i + 1]);
		return o;
	}

	private static JSONArray list(Stream<?> items) {
		return new JSONArray(items.collect(Collectors.toList()));
	}

	private static <T> List<T> page(List<T> all, int page) {
		return all.subList(Math.min(all.size(), page * PAGE), Math.min(all.size(), (page + 1) * PAGE));
	}

	private static Long time(long t) {
		return t == 0 ? null : t;
	}

	private static String or(String v, String old) {
		return v == null ? old : v;
	}

	private static <T> T found(T t) {
		if (t == null)
			throw new Err(10108);
		return t;
	}

	private State.Account acc(JSONObject p, String key) {
		return found(s.users.get(p.getLongValue(key)));
	}

	/** A required non-blank text parameter. */
	private static String str(JSONObject p, String key) {
		String v = p.getString(key);
		if (v == null || v.trim().isEmpty())
			throw new Err(10002);
		return v;
	}

	private static JSONObject record(List<Object[]> to, Object... entry) {
		to.add(entry);
		return ok();
	}

	private static byte[] hmac(String content) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(SIGN_KEY, "HmacSHA1"));
			return mac.doFinal(content.getBytes(UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private State.Account byImToken(String token) {
		for (State.Account a : s.users.values())
			if (a.imToken.equals(token))
				return a;
		return null;
	}

	/** User {user_id, name, phone, gender, portrait, signature, birthday, token (IM), registered}. */
	private JSONObject user(State.Account a) {
		return obj("user_id", a.id, "name", a.name, "phone", a.phone, "gender", a.gender, "portrait", a.portrait,
				"signature", a.signature, "birthday", a.birthday, "token", a.imToken, "registered", true);
	}

	private JSONObject userProfile(State.Account a) {
		return obj("user_id", a.id, "name", a.name, "gender", a.gender, "birthday", a.birthday, "signature", a.signature,
				"portrait", a.portrait, "hometown", unset(s.areaName(a.hometown)), "middle_school", unset(s.schoolName(a.middleSchool)),
				"high_school", unset(s.schoolName(a.highSchool)), "college", unset(s.collegeName(a.college)),
				"department", unset(s.departments.get(a.department)), "grade", a.grade);
	}

	/** An unset name is an empty text in a profile, as the app tests it. */
	private static String unset(String name) {
		return name == null ? "" : name;
	}

	/** Flower keeps and grabbed tasks between the two users. */
	private int interaction(long a, long b) {
		if (a == 0 || a == b)
			return 0;
		long k = s.keeps.stream().filter(x -> x.owner == a && x.keeper == b || x.owner == b && x.keeper == a).count();
		long t = s.tasks.stream().filter(x -> x.submitter == a && x.getter == b || x.submitter == b && x.getter == a).count();
		return (int) (k + t);
	}

	private List<State.Account> fans(long id) {
		return s.users.values().stream().filter(a -> s.mark(a.id, id) > 0).collect(Collectors.toList());
	}

	// ---- user

	private Object login(JSONObject p) {
		State.Account a = s.byPhone(str(p, "phone"));
		if (a == null || !a.password.equals(str(p, "password")))
			throw new Err(10107);
		a.active = now();
		return obj("user_id", a.id, "name", a.name, "phone", a.phone, "gender", a.gender, "portrait", a.portrait,
				"signature", a.signature, "birthday", a.birthday, "push_token", a.pushToken, "im_token", a.imToken,
				"verify_token", s.newVerifyToken(a));
	}

	/** mode 0: any phone, 1: must be unregistered, 2: must be registered. */
	private Object sendCode(JSONObject p, int mode) {
		String phone = str(p, "phone");
		if (!phone.matches(PHONE))
			throw new Err(10103);
		if (mode == 1 && s.byPhone(phone) != null)
			throw new Err(10106);
		if (mode == 2 && s.byPhone(phone) == null)
			throw new Err(10108);
		long now = now();
		if (s.outbox.stream().filter(m -> m.phone().equals(phone) && now - m.time() < HOUR).count() >= SENDS_PER_HOUR)
			throw new Err(10104);
		State.Sent m = new State.Sent(phone, String.format("%06d", random.nextInt(1_000_000)), now);
		s.codes.put(phone, m);
		s.outbox.add(m);
		System.out.println("verification code for " + phone + ": " + m.code());
		return ok();
	}

	private void checkCode(String phone, String code) {
		State.Sent m = s.codes.get(phone);
		if (m == null || !m.code().equals(code))
			throw new Err(10102);
		if (now() - m.time() > CODE_TTL)
			throw new Err(10105);
	}

	private Object verifyCode(JSONObject p) {
		String phone = str(p, "phone");
		checkCode(phone, str(p, "code"));
		s.verified.put(phone, now());
		return ok();
	}

	private Object register(JSONObject p) {
		String phone = str(p, "phone"), password = str(p, "password"), name = str(p, "name");
		if (s.byPhone(phone) != null)
			throw new Err(10110);
		Long verified = s.verified.get(phone);
		if (verified == null || now() - verified > CODE_TTL)
			throw new Err(10104);
		s.verified.remove(phone);
		s.codes.remove(phone);
		Date birthday = p.getDate("birthday");
		s.register(phone, password, name, p.getIntValue("gender"), birthday == null ? null : birthday.getTime(), p.getString("portrait"));
		return ok();
	}

	private Object resetPass(JSONObject p) {
		String phone = str(p, "phone");
		State.Account a = found(s.byPhone(phone));
		checkCode(phone, str(p, "code"));
		a.password = str(p, "newPass");
		s.codes.remove(phone);
		return ok();
	}

	private Object usersByPhone(JSONArray phones) {
		return list(phones.stream().map(v -> s.byPhone(String.valueOf(v))).filter(Objects::nonNull).map(this::user));
	}

	/** Profile of t as viewer sees it (mark = viewer's mark on t, be_marked = t's mark on viewer). */
	private JSONObject profile(State.Account t, State.Account viewer) {
		long v = viewer == null ? 0 : viewer.id;
		JSONObject o = user(t);
		List<State.Task> mine = s.tasks.stream().filter(x -> x.submitter == t.id).collect(Collectors.toList());
		o.put("mood", t.mood);
		o.put("charm", t.charm);
		o.put("fans_count", fans(t.id).size());
		o.put("mark", s.mark(v, t.id));
		o.put("be_marked", s.mark(t.id, v));
		o.put("interaction", interaction(v, t.id));
		o.put("task_count", mine.size());
		o.put("grab_task_count", s.tasks.stream().filter(x -> x.getter == t.id).count());
		if (!mine.isEmpty()) {
			State.Task k = mine.get(mine.size() - 1);
			o.put("last_task", obj("task_id", k.id, "title", k.title, "content", k.content, "submit_time", k.submitTime));
		}
		o.put("active_time", t.active);
		o.put("city", s.areaName(t.city));
		o.put("hometown", s.areaName(t.hometown));
		o.put("company", t.company);
		o.put("position", t.position);
		o.put("high_school", s.schoolName(t.highSchool));
		o.put("middle_school", s.schoolName(t.middleSchool));
		o.put("college", s.collegeName(t.college));
		o.put("earning", t.earning);
		o.put("grade", t.grade);
		o.put("keepers", keepers(t));
		o.put("flower", flower(t));
		return o;
	}

	/** UserBrief: fields sent as null stay as they were. */
	private Object modifyBase(JSONObject p) {
		State.Account a = acc(p, "user_id");
		String name = p.getString("name");
		if (name != null && name.trim().isEmpty())
			throw new Err(10002);
		Date birthday = p.getDate("birthday");
		a.name = or(name, a.name);
		a.birthday = birthday == null ? a.birthday : Long.valueOf(birthday.getTime());
		a.portrait = or(p.getString("portrait"), a.portrait);
		a.signature = or(p.getString("signature"), a.signature);
		return ok();
	}

	/** UserBackground: a code of -1 stays as it was; a code must name a known place of its kind, else nothing changes. */
	private Object modifyDetail(JSONObject p) {
		State.Account a = acc(p, "user_id");
		int hometown = code(p, "hometown", a.hometown, s::areaName), city = code(p, "city", a.city, s::areaName);
		int middle = code(p, "middle_school", a.middleSchool, v -> school(v, 4)), high = code(p, "high_school", a.highSchool, v -> school(v, 5));
		int college = code(p, "college", a.college, s::collegeName), department = code(p, "department", a.department, s.departments::get);
		a.grade = code(p, "grade", a.grade, null);
		a.earning = code(p, "earning", a.earning, null);
		a.hometown = hometown;
		a.city = city;
		a.middleSchool = middle;
		a.highSchool = high;
		a.college = college;
		a.department = department;
		a.company = or(p.getString("company"), a.company);
		a.position = or(p.getString("position"), a.position);
		return ok();
	}

	/** The name of the school with that id and type (4 middle, 5 high school), or null. */
	private String school(int id, int type) {
		return s.schools.stream().filter(v -> v.id() == id && v.type() == type).map(State.School::name).findFirst().orElse(null);
	}

	private static int code(JSONObject p, String key, int old, IntFunction<String> nameOf) {
		Integer v = p.getInteger(key);
		if (v == null || v == -1)
			return old;
		if (v != 0 && nameOf != null && nameOf.apply(v) == null)
			throw new Err(10002);
		return v;
	}

	/** Classmates share a school (middle, high or college); fellows share a hometown. */
	private Object peers(JSONObject p, boolean classmates) {
		State.Account me = acc(p, "user_id");
		String name = p.getString("name");
		List<State.Account> r = new ArrayList<>();
		for (State.Account a : s.users.values()) {
			if (a == me || me.shields.contains(a.id) || name != null && !a.name.contains(name))
				continue;
			if (classmates ? same(me.middleSchool, a.middleSchool) || same(me.highSchool, a.highSchool) || same(me.college, a.college)
					: same(me.hometown, a.hometown))
				r.add(a);
		}
		return list(page(r, p.getIntValue("page")).stream().map(this::userProfile));
	}

	private static boolean same(int a, int b) {
		return a > 0 && a == b;
	}

	/** ProfileCodes: every code above 0 must match; name is a substring. */
	private Object searchUser(JSONObject p) {
		String name = p.getString("name");
		return list(s.users.values().stream()
				.filter(a -> name == null || a.name.contains(name))
				.filter(a -> match(p, "hometown", a.hometown) && match(p, "middle_school", a.middleSchool) && match(p, "high_school", a.highSchool)
						&& match(p, "college", a.college) && match(p, "department", a.department) && match(p, "grade", a.grade))
				.map(this::userProfile));
	}

	private static boolean match(JSONObject p, String key, int value) {
		return p.getIntValue(key) <= 0 || p.getIntValue(key) == value;
	}

	private Object shield(JSONObject p, boolean on) {
		State.Account me = acc(p, "user_id"), other = acc(p, "shield_user_id");
		if (me == other)
			throw new Err(10002);
		if (on)
			me.shields.add(other.id);
		else
			me.shields.remove(other.id);
		return ok();
	}

	private Object shields(State.Account me) {
		return list(me.shields.stream().map(s.users::get).map(a -> obj("user_id", a.id, "name", a.name, "im_token", a.imToken, "portrait", a.portrait)));
	}

	/** Flower money (what keepers paid) goes to the wallet. */
	private Object exchange(JSONObject p) {
		State.Account a = acc(p, "user_id");
		int n = p.getIntValue("charm");
		if (n <= 0)
			throw new Err(10002);
		if (a.flowerMoney < n)
			throw new Err(10502);
		a.flowerMoney -= n;
		a.money += n * RATE;
		s.addOrder(a, "兑换", n * RATE, 2, 0);
		return obj("money", a.money);
	}

	private Object moneyRecord(State.Account a) {
		List<State.Order> orders = new ArrayList<>(a.orders);
		orders.sort(Comparator.comparingLong((State.Order o) -> o.time).reversed());
		return list(orders.stream().map(o -> obj("orderNum", o.num, "money", o.money, "content", o.content, "type", o.type, "time", o.time, "status", o.status)));
	}

	/** A pending charge; it stays pending (abnormal) until paid, which no endpoint reports, or cancelled. */
	private Object orderNum(JSONObject p) {
		State.Account a = acc(p, "user_id");
		double money = p.getDoubleValue("money");
		if (money <= 0)
			throw new Err(10002);
		return obj("orderNum", s.addOrder(a, "充值", money, 0, 1).num);
	}

	private Object cancelOrder(JSONObject p) {
		State.Account a = acc(p, "user_id");
		String num = str(p, "orderNum");
		State.Order o = a.orders.stream().filter(x -> x.num.equals(num)).findFirst().orElseThrow(() -> new Err(10503));
		if (o.status == 0)
			throw new Err(10504);
		o.status = 2;
		return ok();
	}

	private static String inviteCode(State.Account a) {
		return Long.toString(a.id * 7919 + 100_000, 36).toUpperCase();
	}

	/** Any token once issued to the user may be traded for a new one. */
	private Object resetToken(JSONObject p) {
		State.Account a = acc(p, "user_id");
		if (!a.issued.contains(str(p, "oldToken")))
			throw new Err(10402);
		return obj("newToken", s.newVerifyToken(a));
	}

	// ---- task

	private State.Task task(JSONObject p) {
		long id = p.getLongValue("task_id");
		return s.tasks.stream().filter(t -> t.id == id).findFirst().orElseThrow(() -> new Err(10201));
	}

	private Object postTask(JSONObject p) {
		State.Account a = acc(p, "user_id");
		State.Task t = new State.Task();
		t.content = str(p, "content");
		t.title = p.getString("title");
		t.id = s.nextId++;
		t.submitter = a.id;
		t.submitTime = a.active = now();
		JSONArray enlisted = p.getJSONArray("enlisted");
		for (int i = 0; enlisted != null && i < enlisted.size(); i++) {
			long id = enlisted.getLongValue(i);
			if (s.users.containsKey(id) && id != a.id && !t.enlisted.contains(id))
				t.enlisted.add(id);
		}
		Date deadline = p.getDate("deadline");
		t.deadline = deadline == null ? null : deadline.getTime();
		s.tasks.add(t);
		return obj("task_id", t.id);
	}

	/** 10201 no such task, 10202 already grabbed, 10203 past its deadline, 10204 not offered to this user. */
	private Object grabTask(JSONObject p) {
		State.Account a = acc(p, "user_id");
		State.Task t = task(p);
		if (t.getter != 0)
			throw new Err(10202);
		if (t.deadline != null && now() > t.deadline)
			throw new Err(10203);
		if (t.submitter == a.id || !t.enlisted.isEmpty() && !t.enlisted.contains(a.id))
			throw new Err(10204);
		t.getter = a.id;
		t.getTime = now();
		return ok();
	}

	private Object completeTask(State.Task t) {
		if (t.getter == 0)
			throw new Err(10205);
		t.completed = true;
		t.completeTime = now();
		return ok();
	}

	private Stream<State.Task> newestTasks() {
		List<State.Task> l = new ArrayList<>(s.tasks);
		Collections.reverse(l);
		return l.stream();
	}

	private Object submittedTasks(State.Account a) {
		return list(newestTasks().filter(t -> t.submitter == a.id).map(t -> obj("task_id", t.id, "title", t.title, "content", t.content,
				"submit_time", t.submitTime, "assignees", list(t.enlisted.stream().map(s.users::get).map(this::user)),
				"getter", t.getter == 0 ? null : user(s.users.get(t.getter)), "get_time", time(t.getTime),
				"completed", t.completed, "complete_time", time(t.completeTime))));
	}

	private Object grabbedTasks(State.Account a) {
		return list(newestTasks().filter(t -> t.getter == a.id).map(t -> obj("task_id", t.id, "submitter", user(s.users.get(t.submitter)),
				"title", t.title, "content", t.content, "submit_time", t.submitTime, "get_time", time(t.getTime),
				"completed", t.completed, "complete_time", time(t.completeTime))));
	}

	// ---- photo, mood

	private Object uploadPhoto(State.Account a, String url) {
		if (!a.photos.contains(url))
			a.photos.add(url);
		return ok();
	}

	private Object photos(State.Account a) {
		return list(a.photos.stream().map(u -> obj("user_id", a.id, "url", u)));
	}

	private Object deletePhoto(State.Account a, String url) {
		if (!a.photos.remove(url))
			throw new Err(10801);
		return ok();
	}

	private Object postMood(State.Account a, String content) {
		a.mood = content;
		a.active = now();
		return ok();
	}

	// ---- follow

	/** UserDetail of everyone I mark; a phone not yet registered comes with registered false. */
	private Object followees(State.Account me) {
		JSONArray r = new JSONArray();
		s.marks.getOrDefault(me.id, Map.of()).forEach((id, level) -> {
			State.Account a = s.users.get(id);
			JSONObject o = user(a);
			o.put("mark", level);
			o.put("be_marked", s.mark(id, me.id));
			o.put("interaction", interaction(me.id, id));
			o.put("active_time", a.active);
			o.put("mood", a.mood);
			r.add(o);
		});
		s.phoneMarks.getOrDefault(me.id, Map.of()).forEach((phone, m) -> r.add(obj("user_id", 0, "name",
				or(m.name(), phone), "phone", phone, "registered", false, "mark", m.level())));
		return r;
	}

	/** MarkInfo: mark = their mark on me; type 0 loves me, 1 mutual, 2 I invited them, 3 invited and mutual. */
	private Object followers(State.Account me) {
		JSONArray r = new JSONArray();
		for (State.Account a : s.users.values()) {
			int theirs = s.mark(a.id, me.id);
			boolean invited = a.invitedBy.contains(me.id);
			if (theirs == 0 && !invited)
				continue;
			boolean mutual = theirs > 0 && s.mark(me.id, a.id) > 0;
			JSONObject o = user(a);
			o.put("mark", theirs);
			o.put("type", invited ? (mutual ? 3 : 2) : (mutual ? 1 : 0));
			r.add(o);
		}
		return r;
	}

	/** Level 0 removes the mark; the same level again is 10301; an unregistered phone is marked by phone. */
	private Object mark(JSONObject p) {
		State.Account me = acc(p, "user_id");
		int level = p.getIntValue("mark_level");
		long id = p.getLongValue("mark_user_id");
		String phone = p.getString("mark_user_phone");
		State.Account t = id > 0 ? acc(p, "mark_user_id") : phone == null ? null : s.byPhone(phone);
		if (level < 0 || t == null && (phone == null || !phone.matches(PHONE)))
			throw new Err(10002);
		if (t == me)
			throw new Err(10302);
		if (t != null) {
			Map<Long, Integer> m = s.marks.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
			if (level > 0 && Objects.equals(m.get(t.id), level))
				throw new Err(10301);
			if (level == 0)
				m.remove(t.id);
			else
				m.put(t.id, level);
		} else {
			Map<String, State.PhoneMark> m = s.phoneMarks.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
			if (level > 0 && m.containsKey(phone) && m.get(phone).level() == level)
				throw new Err(10301);
			if (level == 0)
				m.remove(phone);
			else
				m.put(phone, new State.PhoneMark(level, p.getString("mark_user_name")));
		}
		return ok();
	}

	// ---- flower

	/**
	 * 10401 no such flower, 10402 bad verify token, 10109 free watering twice a day, 10501 not
	 * enough money. Money moves from the keeper's wallet to the owner's flower; charm grows by the
	 * money, plus 1 for the first watering of the day.
	 */
	private Object keepFlower(JSONObject p) {
		State.Account k = acc(p, "user_id");
		State.Account o = s.users.get(p.getLongValue("flower_owner_id"));
		if (o == null)
			throw new Err(10401);
		if (k.verifyToken == null || !k.verifyToken.equals(p.getString("verify_token")))
			throw new Err(10402);
		int money = p.getIntValue("money");
		if (money < 0)
			throw new Err(10002);
		LocalDate today = LocalDate.now();
		boolean kept = s.keeps.stream().anyMatch(x -> x.owner == o.id && x.keeper == k.id && day(x.time).equals(today));
		if (money == 0 && kept)
			throw new Err(10109);
		if (k.money < money)
			throw new Err(10501);
		State.Keep x = new State.Keep();
		x.owner = o.id;
		x.keeper = k.id;
		x.type = p.getIntValue("type");
		x.money = money;
		x.addCharm = money + (kept ? 0 : 1);
		x.time = k.active = now();
		s.keeps.add(x);
		o.charm += x.addCharm;
		o.flowerMoney += money;
		if (money > 0) {
			k.money -= money;
			s.addOrder(k, "浇花", -money, 1, 0);
		}
		return ok();
	}

	private static LocalDate day(long t) {
		return Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate();
	}

	/** UserStatus: level from charm (1..10), life = waterings in the last 7 days, money = flower money. */
	private JSONObject flower(State.Account a) {
		long life = s.keeps.stream().filter(x -> x.owner == a.id && now() - x.time < 7 * 24 * HOUR).count();
		return obj("user_id", a.id, "level", Math.min(10, 1 + a.charm / 10), "life", life, "money", a.flowerMoney);
	}

	/** This month's FlowerKeepRecords of a's flower, one per keeper, latest watering first. */
	private List<JSONObject> keepers(State.Account a) {
		Map<Long, JSONObject> by = new LinkedHashMap<>();
		YearMonth month = YearMonth.now();
		for (int i = s.keeps.size() - 1; i >= 0; i--) {
			State.Keep k = s.keeps.get(i);
			if (k.owner != a.id || !YearMonth.from(day(k.time)).equals(month))
				continue;
			State.Account u = s.users.get(k.keeper);
			JSONObject r = by.computeIfAbsent(u.id, id -> obj("flower_owner_id", a.id, "keeper_id", u.id, "keeper", u.name,
					"gender", u.gender, "type", k.type, "money", 0, "time", k.time, "portrait", u.portrait,
					"mark", s.mark(a.id, u.id), "bemark", s.mark(u.id, a.id), "addCharm", 0, "count", 0));
			r.put("money", r.getIntValue("money") + k.money);
			r.put("addCharm", r.getIntValue("addCharm") + k.addCharm);
			r.put("count", r.getIntValue("count") + 1);
		}
		return new ArrayList<>(by.values());
	}

	/** UserSummary of this month's keepers, biggest contribution first. */
	private Object monthKeepers(State.Account a) {
		return list(keepers(a).stream().sorted(Comparator.comparingInt((JSONObject r) -> r.getIntValue("addCharm")).reversed())
				.map(r -> obj("user_id", r.get("keeper_id"), "name", r.get("keeper"), "gender", r.get("gender"), "portrait", r.get("portrait"),
						"contribution", r.get("addCharm"), "moneyKeep", r.getIntValue("money") > 0, "mark", r.get("mark"), "bemark", r.get("bemark"))));
	}

	// ---- confession

	private State.Conf conf(JSONObject p) {
		return found(s.confs.get(p.getLongValue("confess_id")), 10703);
	}

	private static <T> T found(T t, int code) {
		if (t == null)
			throw new Err(code);
		return t;
	}

	private JSONObject moment(State.Conf c) {
		return obj("id", c.id, "addTime", c.time, "time", c.last, "content", c.content, "user_id", c.user, "upIds", c.up,
				"downIds", c.down, "comments", list(c.comments.stream().map(m -> obj("id", m.id, "confess_id", c.id, "user_id", m.user,
						"content", m.content, "upIds", m.up, "downIds", m.down, "time", m.time))));
	}

	private Stream<State.Conf> newestConfs() {
		List<State.Conf> l = new ArrayList<>(s.confs.values());
		Collections.reverse(l);
		return l.stream();
	}

	/** Mine and those of everyone I mark or who marks me, less the ones I shield. */
	private Object circle(State.Account me) {
		return list(newestConfs().filter(c -> c.user == me.id || !me.shields.contains(c.user)
				&& (s.mark(me.id, c.user) > 0 || s.mark(c.user, me.id) > 0)).map(this::moment));
	}

	private Object mine(State.Account me, int page) {
		return list(page(newestConfs().filter(c -> c.user == me.id).collect(Collectors.toList()), page).stream().map(this::moment));
	}

	/** Confessions of others that I drew at random, voted on or commented on. */
	private Object readConfs(State.Account me, int page) {
		return list(page(newestConfs().filter(c -> me.read.contains(c.id)).collect(Collectors.toList()), page).stream().map(this::moment));
	}

	/** Another user's confession, unread ones first; 10703 when there is none. */
	private Object randomConf(State.Account me) {
		List<State.Conf> all = s.confs.values().stream().filter(c -> c.user != me.id && !me.shields.contains(c.user)).collect(Collectors.toList());
		List<State.Conf> unread = all.stream().filter(c -> !me.read.contains(c.id)).collect(Collectors.toList());
		List<State.Conf> from = unread.isEmpty() ? all : unread;
		if (from.isEmpty())
			throw new Err(10703);
		State.Conf c = from.get(random.nextInt(from.size()));
		me.read.add(c.id);
		return moment(c);
	}

	private Object postConf(State.Account me, String content) {
		State.Conf c = new State.Conf();
		c.id = s.nextId++;
		c.user = me.id;
		c.content = content;
		c.time = c.last = me.active = now();
		s.confs.put(c.id, c);
		return obj("confess_id", c.id);
	}

	private Object comment(State.Account me, State.Conf c, String content) {
		State.Comment m = new State.Comment();
		m.id = s.nextId++;
		m.conf = c.id;
		m.user = me.id;
		m.content = content;
		m.time = c.last = now();
		c.comments.add(m);
		if (c.user != me.id)
			me.read.add(c.id);
		return obj("comment_id", m.id);
	}

	private Object deleteConf(State.Account me, State.Conf c) {
		if (c.user != me.id)
			throw new Err(10702);
		s.confs.remove(c.id);
		return ok();
	}

	/** One vote (up or down) per user and item; 10701 for a second, 10702 on one's own. */
	private Object vote(JSONObject p, boolean up, boolean onComment) {
		State.Account me = acc(p, "user_id");
		Set<Long> ups, downs;
		long owner;
		State.Conf c = null;
		if (onComment) {
			long id = p.getLongValue("comment_id");
			State.Comment m = found(s.confs.values().stream().flatMap(x -> x.comments.stream()).filter(x -> x.id == id).findFirst().orElse(null), 10703);
			ups = m.up;
			downs = m.down;
			owner = m.user;
		} else {
			c = conf(p);
			ups = c.up;
			downs = c.down;
			owner = c.user;
		}
		if (owner == me.id)
			throw new Err(10702);
		if (ups.contains(me.id) || downs.contains(me.id))
			throw new Err(10701);
		(up ? ups : downs).add(me.id);
		if (c != null)
			me.read.add(c.id);
		return ok();
	}

	// ---- common

	private Object cities(int province, boolean withAreas) {
		return list(s.cities.stream().filter(c -> c.province() == province).map(c -> obj("provinceID", province, "cityID", c.id(),
				"city", c.name(), "areas", withAreas ? areas(c.id()) : new JSONArray())));
	}

	private JSONArray areas(int city) {
		return list(s.areas.stream().filter(a -> a.city() == city).map(a -> obj("cityID", city, "areaID", a.id(), "area", a.name())));
	}

	private Object schools(Predicate<State.School> filter) {
		return list(s.schools.stream().filter(filter).map(v -> obj("id", v.id(), "areaID", v.area(), "name", v.name(), "type", v.type())));
	}

	private Object colleges(Predicate<State.College> filter) {
		return list(s.colleges.stream().filter(filter).map(v -> obj("coid", v.id(), "provinceID", v.province(), "name", v.name())));
	}

	private Object departments(int college) {
		found(s.collegeName(college), 10002);
		return list(s.departments.entrySet().stream().map(e -> obj("id", e.getKey(), "name", e.getValue())));
	}

	/** Area2 of type 4 or 5 adds a school in that area; any other type a college in the area's province. */
	private Object addSchool(JSONObject p) {
		String name = str(p, "name");
		int areaId = p.getIntValue("areaID"), type = p.getIntValue("type");
		State.Area area = found(s.areas.stream().filter(a -> a.id() == areaId).findFirst().orElse(null), 10002);
		int province = s.cities.stream().filter(c -> c.id() == area.city()).findFirst().orElseThrow().province();
		if (type == 4 || type == 5) {
			if (s.schools.stream().anyMatch(v -> v.name().equals(name) && v.area() == areaId && v.type() == type))
				throw new Err(10901);
			s.schools.add(new State.School(s.nextPlace++, areaId, name, type));
		} else {
			if (s.colleges.stream().anyMatch(v -> v.name().equals(name)))
				throw new Err(10901);
			s.colleges.add(new State.College(s.nextPlace++, province, name));
		}
		return ok();
	}

	private Object share(State.Account a) {
		String code = inviteCode(a);
		return obj("title", a.name + "邀请你加入", "content", "邀请码 " + code, "link", url() + "/invite/" + code, "poster", a.portrait);
	}
}
