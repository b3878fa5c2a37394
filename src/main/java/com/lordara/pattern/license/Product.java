package com.lordara.pattern.license;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 한 제품에 대한 라이센스
 */
public final class Product {
	
	private String name			= null;
	private Date issueDate		= null;
	private Date lastUpdate		= null;
	private String grantDomain	= null;
	private String grantService	= null;
	private String grantText	= null;
	private String grantInfo	= null;
	private String period		= null;
	private int ipCheckLevel		= -1;
	private int validDateCheckLevel	= -1;
	private int accessCheckLevel	= -1;
	private int blockCheckLevel		= -1;

	private ArrayList grantIPs	= null;
	private Date beforeDate		= null;
	private Date afterDate		= null;
	private ArrayList grantAccess	= null;
	private ArrayList blockAccess	= null;
	
	/**
	 * package 영역에서만 유효한 생성자.
	 *
	 * @param	name	제품 이름
	 */
	Product(String name) {
		setName(name);
	}
	
	/**
	 * 제품의 이름 설정(내부적으로만 사용)
	 *
	 * @param	name	라이센스 파일에 명기된 제품의 이름
	 */
	void setName(String name) {
		this.name = name;
	}
	
	/**
	 * 라이센스 발급 일을 설정(내부적으로만 사용)
	 *
	 * @param	date	라이센스 발급일자
	 */
	void setIssueDate(Date date) {
		this.issueDate = date;
	}
	
	/**
	 * 마지막으로 리스센스가 갱신된 일자 설정(내부적으로만 사용)
	 *
	 * @param	date	라이센스 갱신일자
	 */
	void setLastUpdate(Date date) {
		this.lastUpdate = date;
	}

	/**
	 * 라이센스가 승인된 시스템의 도메인 또는 이름 설정(내부적으로만 사용)
	 *
	 * @param	domain	서버 이름 또는 사용 라이센스 정보(사용처 명)
	 */
	void setGrantDomain(String domain) {
		this.grantDomain = domain;
	}
	
	/**
	 * 제품이 라이센스된 서비스 설정(내부적으로만 사용)
	 *
	 * @param	service	제품이 사용될 서비스 정보
	 */
	void setGrantService(String service) {
		this.grantService = service;
	}

	/**
	 * 라이센스의 대상 설정(내부적으로만 사용)
	 *
	 * @param	text	라이센스의 계약 주체
	 */
	void setGrantText(String text) {
		this.grantText = text;
	}
	
	/**
	 * 라이센스 처리 정보 설정(내부적으로만 사용)
	 *
	 * @param	info	라이센스 처리 정보
	 */
	void setGrantInfo(String info) {
		this.grantInfo = info;
	}

	/**
	 * 라이센스 검사 주기 설정(내부적으로만 사용)
	 *
	 * @param	period	라이센스 검사 간격
	 */
	void setPeriod(String period) {
		this.period = period;
	}
	
	/**
	 * 라이센스가 처리된 IP 주소 설정 검사 레벨(내부적으로만 사용)
	 * <br>검사 레벨은 BLOCK, ALERT, NONE으로 중 하나
	 *
	 * @param	level	IP 주소 처리에 대한 검사 레벨(잘못된 경우 -1)
	 */
	void setIpCheckLevel(int level) {
		this.ipCheckLevel= level;
	}

	/**
	 * 라이센스의 유효기간 설정 검사 레벨(내부적으로만 사용)
	 * <br>검사 레벨은 BLOCK, ALERT, NONE으로 중 하나
	 *
	 * @param	level	유효 기간 검사에 대한 검사 레벨(잘못된 경우 -1)
	 */
	void setValidDateCheckLevel(int level) {
		this.validDateCheckLevel = level;
	}
	
	/**
	 * 서비스에 허가된 제품인지 검사 레벨(내부적으로만 사용)
	 * <br>검사 레벨은 BLOCK, ALERT, NONE으로 중 하나
	 *
	 * @param	level	서비스 적용 검사에 대한 레벨(잘못된 경우 -1)
	 */
	void setAccessCheckLevel(int level) {
		this.accessCheckLevel = level;
	}

	/**
	 * 서비스에 금지된 제품인지 검사 레벨(내부적으로만 사용)
	 * <br>검사 레벨은 BLOCK, ALERT, NONE으로 중 하나
	 *
	 * @param	level	서비스 금지 검사에 대한 레벨(잘못된 경우 -1)
	 */
	void setBlockCheckLevel(int level) {
		this.blockCheckLevel = level;
	}
	
	/**
	 * IP 검사시 허가된 IP 추가(내부적으로만 사용)
	 *
	 * @param	ip	허가된 IP
	 */
	void addGrantIP(String ip) {
		if (grantIPs == null) {
			grantIPs = new ArrayList();
		}
		grantIPs.add(ip);
	}
	
	/**
	 * 유효 기간 시작 지점 설정(내부적으로만 사용)
	 *
	 * @param beforeDate 유효 기간의 시작 지점
	 */
	void setBeforeDate(Date beforeDate) {
		this.beforeDate = beforeDate;
	}
	
	/**
	 * 유효 기간 만료 지점 설정(내부적으로만 사용)
	 *
	 * @param afterDate 유효 기간의 만료 지점
	 */
	void setAfterDate(Date afterDate) {
		this.afterDate = afterDate;
	}
	
	/**
	 * 제품이 승인된 서비스 추가(내부적으로만 사용)
	 *
	 * @param	access 승인된 서비스
	 */
	void addGrantAccess(String access) {
		if (grantAccess == null) {
			grantAccess = new ArrayList();
		}
		grantAccess.add(access);
	}
	
	/**
	 * 제품이 금지된 서비스 추가(내부적으로만 사용)
	 *
	 * @param	access 금지된 서비스
	 */
	void addBlockAccess(String access) {
		if (blockAccess == null) {
			blockAccess = new ArrayList();
		}
		blockAccess.add(access);
	}
	
	/**
	 * 제품명(서비스명)을 반환
	 *
	 * @return 제품의 이름
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * 라이센스 처리에 대한 정보를 반환
	 *
	 * @return	라이센스 처리 정보
	 */
	public String getInfo() {
		return this.grantInfo;
	}
	
	/**
	 * 라이센스의 발급 일자를  반환
	 *
	 * @return	라이센스 발급 일자(없는 경우 null)
	 */
	public Date getIssueDate() {
		return this.issueDate;
	}
	
	/**
	 * 마지막으로 갱신된 일자를 반환
	 *
	 * @return	마지막으로 갱신된 일자(없는 경우 null)
	 */
	public Date getLastUpdate() {
		return this.lastUpdate;
	}
	
	/**
	 * 라이센스가 승인된 시스템(서버)의 이름을 반환
	 *
	 * @return	라이센스가 승인된 시스템 이름(없는 경우 null)
	 */
	public String getGrantDomain() {
		return this.grantDomain;
	}

	/**
	 * 라이센스가 적용된 서비스 정보를 반환
	 *
	 * @return	라이센스가 적용된 서비스 정보(없는 경우 null)
	 */
	public String getGrantService() {
		return this.grantService;
	}
	
	/**
	 * 라이센스에 대한 계약 사항 대상을 반환
	 *
	 * @return	라이센스에 대한 계약 사항 대상(없는 경우 null)
	 */
	public String getGrantText() {
		return this.grantText;
	}

	/**
	 * 라이센스에 대한 처리 정보를 반환
	 *
	 * @return	라이센스에 대한 처리 정보(없는 경우 null)
	 */
	public String getGrantInfo() {
		return this.grantInfo;
	}
	
	/**
	 * 라이센스 검사 주기를 반환
	 *
	 * @return	라이센스 검사 주기(없는 경우 null)
	 */
	public String getPeriod() {
		return this.period;
	}
	
	/**
	 * 라이센스 IP 검사 레벨을 반환
	 *
	 * @return	라이센스 IP 검사 레벨(BLOCK, ALERT, NONE), 설정에 문제 있을 경우 -1
	 */
	public int getIpCheckLevel() {
		return this.ipCheckLevel;
	}
	
	/**
	 * 라이센스 유효 기간 검사 레벨을 반환
	 *
	 * @return	라이센스 유효 기간 검사 레벨(BLOCK, ALERT, NONE), 설정에 문제 있을 경우 -1
	 */
	public int getValidDateCheckLevel() {
		return this.validDateCheckLevel;
	}
	
	/**
	 * 라이센스 서비스 유효 검사 레벨을 반환
	 *
	 * @return	라이센스 서비스 유효 검사 레벨(BLOCK, ALERT, NONE), 설정에 문제 있을 경우 -1
	 */
	public int getAccessCheckLevel() {
		return this.accessCheckLevel;
	}
	
	/**
	 * 라이센스 서비스 금지 검사 레벨을 반환
	 *
	 * @return	라이센스 서비스 금지 검사 레벨(BLOCK, ALERT, NONE), 설정에 문제 있을 경우 -1
	 */
	public int getBlockCheckLevel() {
		return this.blockCheckLevel;
	}

	/**
	 * 승인된 IP 주소 정보를 반환
	 * 
	 * @return	승인 IP 주소 리스트(String 리스트, 없는 경우 null)
	 */
	public List getGrantIPs() {
		return this.grantIPs;
	}
	
	/**
	 * 유효 기간 시작 지점 반환
	 *
	 * @return	유효 기간 시작 지점(없는 경우 null)
	 */
	public Date getBeforeDate() {
		return this.beforeDate;
	}
	
	/**
	 * 유효 기간 만료 지점 반환
	 *
	 * @return	유효 기간 만료 지점(없는 경우 null)
	 */
	public Date getAfterDate() {
		return this.afterDate;
	}
	
	/**
	 * 적용 서비스 리스트를 반환
	 *
	 * @return	승인된 서비스 리스트(String 리스트, 없는 경우 null)
	 */
	public List getGrantAccess() {
		return this.grantAccess;
	}

	/**
	 * 금지 서비스 리스트를 반환
	 *
	 * @return	금지된 서비스 리스트(String 리스트, 없는 경우 null)
	 */
	public List getBlockAccess() {
		return this.blockAccess;
	}

	/**
	 * 문자열로된 레벨 정보를 내부적으로 정의된 정수값으로 변환
	 */
	static int parseLevel(String level) {
		int ret = -1;
		
		if (level == null) {
			;
		} else if (level.equals("none")) {
			ret = 0;
		} else if (level.equals("alert")) {
			ret = 1;
		} else if (level.equals("block")) {
			ret = 2;
		}
		return ret;
	}

	/**
	 * 라이센스 정보를 문자여로 반환
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer();
			
		buff.append("[").append(getName()).append("]\n");
			
		if (getIssueDate() != null) {
			SimpleDateFormat dm = new SimpleDateFormat("yyyy.MM.dd_HH:mm:ss");
			String str =dm.format(getIssueDate());
				
			if (getLastUpdate() != null) {
					str += "|" +dm.format(getLastUpdate());
			}
				
			buff.append("issue.date = " +str);
			buff.append("\n");
		}
			
		if (getGrantDomain() != null) {
			buff.append("grant.domain = " +getGrantDomain());
			buff.append("\n");
		}
			
		if (getGrantService() != null) {
			buff.append("grant.service = " +getGrantService());
			buff.append("\n");
		}
			
		if (getGrantText() != null) {
			buff.append("grant.text = " +getGrantText());
			buff.append("\n");
		}
			
		if (getInfo() != null) {
			buff.append("grant.info = " +getInfo());
			buff.append("\n");
		}
			
		if (getPeriod() != null) {
			buff.append("check.period = " +getPeriod());
			buff.append("\n");
		}
			
		if (getIpCheckLevel() != -1) {
			buff.append("check.ip.level = " +levelString(getIpCheckLevel()));
			buff.append("\n");
		}
			
		if (getGrantIPs() != null && getGrantIPs().size() > 0) {
			int size = getGrantIPs().size();
			String[] tmp = new String[size];
			getGrantIPs().toArray(tmp);
			for (int i=0; i<size; i++) {
				buff.append("grant.ipaddress = " +tmp[i]);
				buff.append("\n");
			}
		}
			
		if (getValidDateCheckLevel() != -1) {
			buff.append("check.validdate.level = " +levelString(getValidDateCheckLevel()));
			buff.append("\n");
		}
			
		if (getBeforeDate() != null) {
			SimpleDateFormat dm = new SimpleDateFormat("yyyy-MM-dd");
			buff.append("validdate.begin = " +dm.format(getBeforeDate()));
			buff.append("\n");
		}
			
		if (getAfterDate() != null) {
			SimpleDateFormat dm = new SimpleDateFormat("yyyy-MM-dd");
			buff.append("validdate.end = " +dm.format(getAfterDate()));
			buff.append("\n");
		}
			
		if (getAccessCheckLevel() != -1) {
			buff.append("check.access.level = " +levelString(getAccessCheckLevel()));
			buff.append("\n");
		}
	
		if (getGrantAccess() != null && getGrantAccess().size() > 0) {
			int size = getGrantAccess().size();
			String[] tmp = new String[size];
			getGrantAccess().toArray(tmp);
			for (int i=0; i<size; i++) {
				buff.append("grant.access = " +tmp[i]);
				buff.append("\n");
			}
		}
	
		if (getBlockCheckLevel() != -1) {
			buff.append("block.access.level = " +levelString(getBlockCheckLevel()));
			buff.append("\n");
		}
	
		if (getBlockAccess() != null && getBlockAccess().size() > 0) {
			int size = getBlockAccess().size();
			String[] tmp = new String[size];
			getBlockAccess().toArray(tmp);
			for (int i=0; i<size; i++) {
				buff.append("block.access = " +tmp[i]);
				buff.append("\n");
			}
		}
			
		return buff.toString();
	}
	
	/**
	 * 아직 세팅되지 않은 제품 정보를 공통 정보로 채움
	 *
	 * @param common 공통 부분에 대한 정보
	 */
	public void commonWrap(Product common) {
		if (this.grantDomain == null) {
			if (common.grantDomain != null) {
				this.grantDomain = common.grantDomain;
			}
		}
		
		if (this.grantService == null) {
			if (common.grantService != null) {
				this.grantService = common.grantService;
			}
		}
		
		if (this.grantText == null) {
			if (common.grantText != null) {
				this.grantText = common.grantText;
			}
		}
		
		if (this.grantInfo == null) {
			if (common.grantInfo != null) {
				this.grantInfo = common.grantInfo;
			}
		}
		
		if (this.period == null) {
			if (common.period != null) {
				this.period = common.period;
			}
		}
		
		if (this.ipCheckLevel == -1) {
			if (common.ipCheckLevel != -1) {
				this.ipCheckLevel = common.ipCheckLevel;
			}
		}
		
		if (this.validDateCheckLevel == -1) {
			if (common.validDateCheckLevel != -1) {
				this.validDateCheckLevel = common.validDateCheckLevel;
			}
		}
		
		if (this.accessCheckLevel == -1) {
			if (common.accessCheckLevel != -1) {
				this.accessCheckLevel = common.accessCheckLevel;
			}
		}
		
		if (this.blockCheckLevel == -1) {
			if (common.blockCheckLevel != -1) {
				this.blockCheckLevel = common.blockCheckLevel;
			}
		}
		
		if (this.grantIPs == null) {
			if (common.grantIPs != null) {
				this.grantIPs = (ArrayList)common.grantIPs.clone();
			}
		}
		
		if (this.grantAccess == null) {
			if (common.grantAccess != null) {
				this.grantAccess	= (ArrayList)common.grantAccess.clone();
			}
		}
		
		if (this.blockAccess == null) {
			if (common.blockAccess != null) {
				this.blockAccess	= (ArrayList)common.blockAccess.clone();
			}
		}
		
		if (this.beforeDate == null) {
			if (common.beforeDate != null) {
				this.beforeDate	= (Date)common.beforeDate.clone();
			}
		}
		
		if (this.afterDate == null) {
			if (common.afterDate != null) {
				this.afterDate	= (Date)common.afterDate.clone();
			}
		}
	}
	
	/**
	 * 모든 라이센스 항목이 같으면 true를 반환한다.
	 */
	public boolean equals(Object o) {
		if (o instanceof Product) {
			Product other = (Product)o;
			
			if (!valueEquals(other.name, this.name)) {
				return false;
			}
			
			if (!valueEquals(other.issueDate, this.issueDate)) {
				return false;
			}
			
			if (!valueEquals(other.lastUpdate, this.lastUpdate)) {
				return false;
			}
			
			if (!valueEquals(other.grantDomain, this.grantDomain)) {
				return false;
			}
			
			if (!valueEquals(other.grantService, this.grantService)) {
				return false;
			}
			
			if (!valueEquals(other.grantText, this.grantText)) {
				return false;
			}
			
			if (!valueEquals(other.grantInfo, this.grantInfo)) {
				return false;
			}
			
			if (!valueEquals(other.period, this.period)) {
				return false;
			}
			
			if (!valueEquals(other.grantIPs, this.grantIPs)) {
				return false;
			}
			
			if (!valueEquals(other.beforeDate, this.beforeDate)) {
				return false;
			}
			
			if (!valueEquals(other.afterDate, this.afterDate)) {
				return false;
			}
			
			if (!valueEquals(other.grantAccess, this.grantAccess)) {
				return false;
			}
			
			if (!valueEquals(other.blockAccess, this.blockAccess)) {
				return false;
			}
			
			if (other.ipCheckLevel != this.ipCheckLevel) {
				return false;
			}
			
			if (other.validDateCheckLevel != this.validDateCheckLevel) {
				return false;
			}
			
			if (other.accessCheckLevel != this.accessCheckLevel) {
				return false;
			}
			
			if(other.blockCheckLevel != this.blockCheckLevel) {
				return false;
			}
			
			return true;
		} else {
			return false;
		}
	}
	
	private boolean valueEquals(Object one, Object two) {
		if(one == null && two != null) {
			return false;
		}
		if(one != null && two == null) {
			return false;
		}
		if(one == null && two == null) {
			return true;
		}
		if (one instanceof Date) {
			return(((Date)one).compareTo((Date)two) == 0?true:false);
		} else if (one instanceof ArrayList) {
			ArrayList list0 = (ArrayList)one;
			ArrayList list1 = (ArrayList)two;
			if (list0.size() != list1.size()) {
				return false;
			} else {
				for (int i=0; i<list0.size(); i++) {
					if (!list0.get(i).equals(list1.get(i))) {
						return false;
					}
				}
			}
			return true;
		} else if (one != null) {
			return one.equals(two);
		} else {
			return false;
		}
	}

	/**
	 * 라이센스 설정을 위한 clone을 반환한다.
	 *
	 * @return clone
	 */
	public Product copyClone() {
		Product other = new Product(getName());
		
		other.name = this.name;
		other.issueDate = this.issueDate !=null ? (Date)this.issueDate.clone() : null;
		other.lastUpdate = this.lastUpdate !=null ? (Date)this.lastUpdate.clone() : null;
		other.grantDomain = this.grantDomain;
		other.grantService = this.grantService;
		other.grantText = this.grantText;
		other.grantInfo = this.grantInfo;
		other.period = this.period;
		other.ipCheckLevel = this.ipCheckLevel;
		other.validDateCheckLevel = this.validDateCheckLevel;
		other.accessCheckLevel = this.accessCheckLevel;
		other.blockCheckLevel = this.blockCheckLevel;
		other.grantIPs = this.grantIPs!=null ? (ArrayList)this.grantIPs.clone() : null;
		other.beforeDate = this.beforeDate!=null ? (Date)this.beforeDate.clone() : null;
		other.afterDate = this.afterDate!=null ? (Date)this.afterDate.clone() : null;
		other.grantAccess = this.grantAccess!=null ? (ArrayList)this.grantAccess.clone() : null;
		other.blockAccess = this.blockAccess!=null ? (ArrayList)this.blockAccess.clone() : null;
				
		return other;
	}

	/**
	 * 라이센스 설정을 원하는 경우 사용한다.
	 *
	 */
	public void set(Product p) {
		this.name = p.name;
		this.issueDate = p.issueDate !=null ? (Date)p.issueDate.clone() : null;
		this.lastUpdate = p.lastUpdate !=null ? (Date)p.lastUpdate.clone() : null;
		this.grantDomain = p.grantDomain;
		this.grantService = p.grantService;
		this.grantText = p.grantText;
		this.grantInfo = p.grantInfo;
		this.period = p.period;
		this.ipCheckLevel = p.ipCheckLevel;
		this.validDateCheckLevel = p.validDateCheckLevel;
		this.accessCheckLevel = p.accessCheckLevel;
		this.blockCheckLevel = p.blockCheckLevel;
		this.grantIPs = p.grantIPs!=null ? (ArrayList)p.grantIPs.clone() : null;
		this.beforeDate = p.beforeDate!=null ? (Date)p.beforeDate.clone() : null;
		this.afterDate = p.afterDate!=null ? (Date)p.afterDate.clone() : null;
		this.grantAccess = p.grantAccess!=null ? (ArrayList)p.grantAccess.clone() : null;
		this.blockAccess = p.blockAccess!=null ? (ArrayList)p.blockAccess.clone() : null;
	}

	protected static String levelString(int lev) {
		String ret = "none";

		switch (lev) {
			case 0: {
				ret = "none";
				} break;
				case 1:	{
					ret = "alert";
					} break;
					case 2:	{
						ret = "block";
						} break;
						case -1:
						ret = null;
		}

		return ret;
	}
}
