// Stands in for the app's backend storage: the in-memory state behind StubServer, with a small seed
// of provinces, cities, areas, schools and colleges.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class State {

	static final class Account {
		long id;
		String phone, password, name, portrait, signature, mood, imToken, pushToken, verifyToken, company, position;
		int gender, charm, flowerMoney;
		Long birthday;
		long active;
		int hometown, middleSchool, highSchool, college, department, grade, earning, city;	// 0 = not set
		double money;
		boolean pushActivity;
		final Set<String> issued = new HashSet<>();		// every verify token handed out
		final Set<Long> shields = new LinkedHashSet<>();
		final Set<Long> invitedBy = new HashSet<>();	// users who marked this phone before it registered
		final Set<Long> read = new LinkedHashSet<>();	// confessions this user has read
		final List<String> photos = new ArrayList<>();
		final List<Order> orders = new ArrayList<>();
		final List<Object[]> searches = new ArrayList<>();
	}

	static final class Order {
		String num, content;
		double money;
		int type, status;	// type 0 charge, 1 flower, 2 exchange; status 0 done, 1 pending, 2 cancelled
		long time;
	}

	static final class Keep {
		long owner, keeper, time;
		int type, money, addCharm;
	}

	static final class Task {
		long id, submitter, getter, submitTime, getTime, completeTime;
		String title, content;
		List<Long> enlisted = new ArrayList<>();
		Long deadline;
		boolean completed;
	}

	static final class Comment {
		long id, conf, user, time;
		String content;
		final Set<Long> up = new LinkedHashSet<>(), down = new LinkedHashSet<>();
	}

	static final class Conf {
		long id, user, time, last;
		String content;
		final Set<Long> up = new LinkedHashSet<>(), down = new LinkedHashSet<>();
		final List<Comment> comments = new ArrayList<>();
	}

	record PhoneMark(int level, String name) {}
	record Sent(String phone, String code, long time) {}
	record Province(int id, String name, int type) {}
	record City(int id, int province, String name) {}
	record Area(int id, int city, String name) {}
	record School(int id, int area, String name, int type) {}
	record College(int id, int province, String name) {}

	long nextUser = 1, nextId = 1;
	final Map<Long, Account> users = new LinkedHashMap<>();
	final Map<Long, Map<Long, Integer>> marks = new HashMap<>();			// from -> to -> level
	final Map<Long, Map<String, PhoneMark>> phoneMarks = new HashMap<>();	// from -> phone -> mark
	final Map<String, Sent> codes = new HashMap<>();						// live code per phone
	final List<Sent> outbox = new ArrayList<>();
	final Map<String, Long> verified = new HashMap<>();						// phone -> time verified
	final List<Keep> keeps = new ArrayList<>();
	final List<Task> tasks = new ArrayList<>();
	final Map<Long, Conf> confs = new LinkedHashMap<>();
	final List<Object[]> suggestions = new ArrayList<>();
	final List<Object[]> invites = new ArrayList<>();
	final Map<String, byte[]> files = new HashMap<>();

	final List<Province> provinces = new ArrayList<>(List.of(
			new Province(1, "北京市", 1), new Province(2, "上海市", 1),
			new Province(3, "广东省", 0), new Province(4, "浙江省", 0)));
	final List<City> cities = new ArrayList<>(List.of(
			new City(101, 1, "北京市"), new City(201, 2, "上海市"),
			new City(301, 3, "广州市"), new City(302, 3, "深圳市"),
			new City(401, 4, "杭州市"), new City(402, 4, "宁波市")));
	final List<Area> areas = new ArrayList<>(List.of(
			new Area(10101, 101, "东城区"), new Area(10102, 101, "海淀区"), new Area(10103, 101, "朝阳区"),
			new Area(20101, 201, "黄浦区"), new Area(20102, 201, "浦东新区"),
			new Area(30101, 301, "天河区"), new Area(30102, 301, "越秀区"),
			new Area(30201, 302, "南山区"), new Area(30202, 302, "福田区"),
			new Area(40101, 401, "西湖区"), new Area(40102, 401, "上城区"),
			new Area(40201, 402, "海曙区")));
	// type 4 = middle school, 5 = high school (SearchSchoolActivity's add types)
	final List<School> schools = new ArrayList<>(List.of(
			new School(1, 10101, "东城第一中学", 4), new School(2, 10102, "海淀实验中学", 5),
			new School(3, 20102, "浦东第二中学", 4), new School(4, 30101, "天河高级中学", 5),
			new School(5, 40101, "西湖中学", 4), new School(6, 30201, "南山高级中学", 5)));
	final List<College> colleges = new ArrayList<>(List.of(
			new College(1, 1, "北京理工学院"), new College(2, 2, "上海师范学院"),
			new College(3, 3, "广州工业大学"), new College(4, 4, "浙江科技大学")));
	final Map<Integer, String> departments = new LinkedHashMap<>(Map.of(1, "计算机系", 2, "数学系", 3, "外语系", 4, "经济管理系"));
	int nextPlace = 1000;	// ids for added schools and colleges

	Account byPhone(String phone) {
		for (Account a : users.values())
			if (a.phone.equals(phone))
				return a;
		return null;
	}

	/** Creates the account; phone marks made before it registered become user marks. */
	Account register(String phone, String password, String name, int gender, Long birthday, String portrait) {
		Account a = new Account();
		a.id = nextUser++;
		a.phone = phone;
		a.password = password;
		a.name = name;
		a.gender = gender;
		a.birthday = birthday;
		a.portrait = portrait;
		a.imToken = "im" + a.id + UUID.randomUUID().toString().substring(0, 8);
		a.pushToken = "push" + a.id;
		a.active = System.currentTimeMillis();
		users.put(a.id, a);
		for (Map.Entry<Long, Map<String, PhoneMark>> e : phoneMarks.entrySet()) {
			PhoneMark m = e.getValue().remove(phone);
			if (m != null) {
				marks.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>()).put(a.id, m.level());
				a.invitedBy.add(e.getKey());
			}
		}
		return a;
	}

	String newVerifyToken(Account a) {
		a.verifyToken = UUID.randomUUID().toString().replace("-", "");
		a.issued.add(a.verifyToken);
		return a.verifyToken;
	}

	int mark(long from, long to) {
		Map<Long, Integer> m = marks.get(from);
		Integer v = m == null ? null : m.get(to);
		return v == null ? 0 : v;
	}

	String areaName(int id) {
		for (Area a : areas)
			if (a.id() == id)
				return a.name();
		return null;
	}

	String schoolName(int id) {
		for (School s : schools)
			if (s.id() == id)
				return s.name();
		return null;
	}

	String collegeName(int id) {
		for (College c : colleges)
			if (c.id() == id)
				return c.name();
		return null;
	}

	Order addOrder(Account a, String content, double money, int type, int status) {
		Order o = new Order();
		o.num = String.format("%tY%<tm%<td%<tH%<tM%<tS%04d", System.currentTimeMillis(), nextId++);
		o.content = content;
		o.money = money;
		o.type = type;
		o.status = status;
		o.time = System.currentTimeMillis();
		a.orders.add(o);
		return o;
	}
}
