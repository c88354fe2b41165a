/*
 * Row model read by AlertRowAdapter and SpecificationAdapter. The state field chooses the row
 * style, and the String fields fill the columns. Every constructor sets state, but each fills a
 * different subset of the other fields. Fields a constructor does not set stay null.
 */
package app.handlers;

import java.util.ArrayList;

public class SpecificationItem {
	
	
	public String code;
	public String title;
	public String number;
	public int state;
	public String label;
	public String credit;
	public ArrayList<String> secondaryItems;
	public String altCredit;
	public String altTitle;
	public String altNumber;
	public String altCode;
	public ArrayList<String> items;


	
	/**
	 * The full form: number, code, title, credit and a list of items.
	 */
	public SpecificationItem(int state, String no, String code, String title, String credit, ArrayList<String> items) {
		
		this.credit = credit;
		this.code = code;
		this.title = title;
		this.number = no;
		this.state = state;
		this.items = items;
	}
	
	/**
	 * Like the full form but without items, which stays null.
	 */
	public SpecificationItem(int state, String no, String code, String title, String credit) {
		
		this.credit = credit;
		this.code = code;
		this.title = title;
		this.number = no;
		this.state = state;
	}
	
	/**
	 * Leaves credit and items null, so this form suits AlertRowAdapter, which shows no credit.
	 */
	public SpecificationItem(int state, String no, String code, String title) {
		
		
		this.code = code;
		this.title = title;
		this.number = no;
		this.state = state;
	}
	
	/**
	 * Takes a label instead of a number, so number and credit stay null.
	 */
	public SpecificationItem(String label, int state, String code, String title) {
		
		
		this.code = code;
		this.title = title;
		
		this.state = state;
		this.label = label;
	}
	
	/**
	 * Fills only the alt fields and state. The code, title, number and credit that the adapters
	 * bind stay null.
	 */
	public SpecificationItem(String altCredit, String altNumber, String altCode, String altTitle,
			int state) {
		
		this.altCredit = altCredit;
		this.altNumber = altNumber;
		this.altCode = altCode;
		this.altTitle = altTitle;
		this.state = state;
		
	}

	/**
	 * Stores the arguments in the alt fields, then copies them one place over. For example, ("1",
	 * "INF101", "Algo", 3) gives code "1", title "INF101" and altCredit "Algo".
	 */
	public SpecificationItem(String no, String code, String title, int state) {
		
		
		this.altNumber = no;
		this.altCode = code;
		this.altTitle = title;
		this.state = state;
		this.code = altNumber;
		this.title = altCode;
		this.altCredit = altTitle;
		
	}
	
	/**
	 * Same shifted copying as the four-argument form, and it also stores the two item lists.
	 */
	public SpecificationItem(String no, String code, String title, int state, ArrayList<String> superItems,
			ArrayList<String> itemsSecondaires) {
		
		this.altNumber = no;
		this.altCode = code;
		this.altTitle = title;
		this.state = state;
		this.code = altNumber;
		this.title = altCode;
		this.altCredit = altTitle;
		this.items = superItems;
		this.secondaryItems = itemsSecondaires;
		
	}

	
}
