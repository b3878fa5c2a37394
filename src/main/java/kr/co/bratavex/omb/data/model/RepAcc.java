package kr.co.bratavex.omb.data.model;

/** A representative account of the customer's type answer (Gson model); the app reads none of its fields. */
public class RepAcc {
}
