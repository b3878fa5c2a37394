package kr.co.bratavex.omb.api.retrofit;

public class HoldCardList {
    private String isuDt;
    private String cardTypeCd;
    private String cardNm;
    private String cardNo;
    private String color;
    private String actUrl;

    // extended field
    private String msg1;
    private String msg2;
    private String ordr;
    private String cardMsgDcd;
    private String cardAccNo;
    private String curMonth;
    private String useAmt;
    private String cashAccNo;
    private String trfcCardYn;
    private String cardKindCd;


    private String alarmUrl;
    private String openResUrl;
    private String cashBackUrl;
    private String disctkUrl;
    private String reChkfincTrxInfoUrl;
    private String reChkfincTrxInfoYn;
    private String reChkPrvtInfoColusUrl;
    private String reChkPrvtInfoColusYn;
    private String cardImgUrl;
    private String trafCardUrl;
    private String konaCard;
    private Boolean isOpenCard = false;
    private Integer openCardIdx = 0;

    public void setReChkPrvtInfoColusYn(String reChkPrvtInfoColusYn) { this.reChkPrvtInfoColusYn = reChkPrvtInfoColusYn; }
    public void setCrdKindCd(String cardKindCd) { this.cardKindCd = cardKindCd; }
    public String getUseAmt() { return useAmt;  }
    public String getOrdr() { return ordr;  }
    public void setOpenResUrl(String openResUrl) { this.openResUrl = openResUrl; }
    public void setIsOpenCard(Boolean isOpenCard) { this.isOpenCard = isOpenCard;  }
    public void setActUrl(String actUrl) { this.actUrl = actUrl;  }
    public void setMsg1(String msg1) { this.msg1 = msg1;  }
    public void setKonaCard(String konaCard) { this.konaCard = konaCard;  }
    public String getTrfcCardYn() { return trfcCardYn; }
    public String getCardNm() { return cardNm;  }
    public String getReChkfincTrxInfoYn() { return reChkfincTrxInfoYn;  }
    public String getCardTypeCd() { return cardTypeCd;  }
    public String getCashBackUrl() { return cashBackUrl;  }
    public void setReChkPrvtInfoColusUrl(String reChkPrvtInfoColusUrl) { this.reChkPrvtInfoColusUrl = reChkPrvtInfoColusUrl; }
    public String getReChkPrvtInfoColusYn() { return reChkPrvtInfoColusYn;  }
    public void setOrdr(String ordr) { this.ordr = ordr;  }
    public void setAlarmUrl(String alarmUrl) { this.alarmUrl = alarmUrl;  }
    public String getCurMonth() { return curMonth;  }
    public void setOpenCardIdx(Integer openCardIdx) { this.openCardIdx = openCardIdx;  }
    public void setCardMsgDcd(String cardMsgDcd) { this.cardMsgDcd = cardMsgDcd; }
    public Boolean getIsOpenCard() { return isOpenCard;  }
    public String getMsg1() { return msg1; }
    public String getIsuDt() { return isuDt; }
    public String getCardKindCd() { return cardKindCd; }

    public String getMsg2() { return msg2; }

    /*
     * 설명 - 재동의 호출 시 결제정보수집 일 경우 호출할 Url
     * 타입 : string
     */
    public String getReChkfincTrxInfoUrl() { return reChkfincTrxInfoUrl; }

    /*
     * 설명 - 카드 이미지 Url
     * 타입 : string
     */
    public String getCardImgUrl() { return cardImgUrl; }

    /*
     * 설명 - 사용자 할인권 목록 조회 Url
     * 타입 : string
     */
    public void setDisctkUrl(String disctkUrl) { this.disctkUrl = disctkUrl; }
    public String getDisctkUrl() { return disctkUrl;  }


    /*
     * 설명 - 사용자가 보유한 ‘기본 카드키’ 에 대한 카드종류
     * 타입 : string

     */
    public void setCardTypeCd(String cardTypeCd) { this.cardTypeCd = cardTypeCd; }

    /*
     * 설명 - 사용자가 보유한 ‘기본 카드키’ 에 매핑되는 카드명
     * 타입 : string
     */
    public void setCardNm(String cardNm) { this.cardNm = cardNm; }

    /*
     * 설명 - 재동의 호출 시 결제정보수집 일 경우 호출할 Url
     * 타입 : string
     */
    public void setReChkfincTrxInfoUrl(String reChkfincTrxInfoUrl) { this.reChkfincTrxInfoUrl = reChkfincTrxInfoUrl; }

    public void setUseAmt(String useAmt) { this.useAmt = useAmt; }

    public void setReChkfincTrxInfoYn(String reChkfincTrxInfoYn) { this.reChkfincTrxInfoYn = reChkfincTrxInfoYn; }

    public String getReChkPrvtInfoColusUrl() { return reChkPrvtInfoColusUrl; }

    /*
     * 설명 - 사용자가 보유한 ‘기본 카드키’에 연동한 계좌번호
     * 타입 : string
     */
    public String getCashAccNo() { return cashAccNo; }

    /*
     * 설명 - 카드 색상
     * 타입 : string
     */
    public void setColor(String color) { this.color = color;}

    public String getKonaCard() { return konaCard;  }

    public String getActUrl() { return actUrl;  }
    /*
     * 설명 - 사용자가 보유한 ‘기본 카드키’
     * 타입 : string
     */
    public void setCardNo(String cardNo) { this.cardNo = cardNo; }

    /*
     * 설명 - 기본카드의 “케이스 구분” 값
     * 타입 : string
     */
    public String getCardMsgDcd() { return cardMsgDcd; }

    /*
     * 설명 - 카드 색상
     * 타입 : string
     */
    public String getColor() { return color;  }

    /*
     * 설명 - 사용자가 보유한 ‘기본 카드키’에 연동한 계좌번호
     * 타입 : string
     */
    public void setCardAccNo(String cardAccNo) { this.cardAccNo = cardAccNo; }

    /*
     * 설명 - 교통카드 연동URL
     * 타입 : string

     */
    public void setTrafCardUrl(String trafCardUrl) { this.trafCardUrl = trafCardUrl; }
    public String getTrafCardUrl() { return trafCardUrl; }

    /*
     * 설명 - 카드 이미지 Url
     * 타입 : string

     */
    public void setCardImgUrl(String cardImgUrl) { this.cardImgUrl = cardImgUrl; }

    /*
     * 설명 - 교통카드 연동여부
     * 타입 : string

     */
    public void setTrfcCardYn(String trfcCardYn) { this.trfcCardYn = trfcCardYn; }

    public String getOpenResUrl() { return openResUrl;  }

    /*
     * 설명 - 사용자가 보유한 ‘기본 카드키’
     * 타입 : string
     */
    public String getCardNo() { return cardNo; }

    /*
     * 설명 - 사용자가 보유한 ‘기본 카드키’ 에 매핑된 멘트
     * 타입 : string
     */
    public void setMsg2(String msg2) { this.msg2 = msg2;   }

    /*
     * 설명 - 계좌번호
     * 타입 : string
     */
    public String getCardAccNo() { return cardAccNo; }

    public String getAlarmUrl() { return alarmUrl;  }
    public Integer getOpenCardIdx() { return openCardIdx;  }
    public void setCurMonth(String curMonth) { this.curMonth = curMonth;  }

    /*
     * 설명 - 사용자 캐시백 목록 조회 Url
     * 타입 : string
     */
    public void setCashBackUrl(String cashBackUrl) { this.cashBackUrl = cashBackUrl;  }

    /*
     * 설명 - 발급 일시
     * 타입 : string
     */
    public void setIsuDt(String isuDt) { this.isuDt = isuDt;   }

    /*
     * 설명 - 결제 계좌 번호
     * 타입 : string
     */
    public void setCashAccNo(String cashAccNo) { this.cashAccNo = cashAccNo;   }
}
