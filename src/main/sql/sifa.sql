-- Question database of the app, shipped as src/main/res/raw/sifa (binary SQLite, no extension).
-- Remake it from the project folder:
--   rm -f src/main/res/raw/sifa && sqlite3 src/main/res/raw/sifa < src/main/sql/sifa.sql
-- Texts are neutral placeholders. Banks: paper k (kemu 1-3) = bankid 10+k and 13+k; 500546 = mianshiclass.
-- mode: 1 单选 (answer 1-4), 2 判断 (1 正确, 2 错误), 3 多选 and 4 不定项 (answer digits ascending, 134 = A,C,D),
-- 5 案例分析 (no options, reference answer in answer2). myanswer -1 = unanswered, fav 1 = favourite.
-- zhenti keeps exam's column order (LoadQuestionsTask reads both with one set of indexes).
CREATE TABLE exam (id INTEGER PRIMARY KEY, quesid INTEGER NOT NULL DEFAULT 0, mode INTEGER NOT NULL, modename TEXT, topquestion TEXT, question TEXT, qa TEXT, qb TEXT, qc TEXT, qd TEXT, answer INTEGER NOT NULL DEFAULT 0, answer2 TEXT, explan TEXT, zhangjie INTEGER, bankid INTEGER, fav INTEGER NOT NULL DEFAULT 0, myanswer INTEGER NOT NULL DEFAULT -1);
CREATE TABLE zhenti (id INTEGER PRIMARY KEY, quesid INTEGER NOT NULL DEFAULT 0, mode INTEGER NOT NULL, modename TEXT, topquestion TEXT, question TEXT, qa TEXT, qb TEXT, qc TEXT, qd TEXT, answer INTEGER NOT NULL DEFAULT 0, answer2 TEXT, explan TEXT, zhangjie INTEGER, bankid INTEGER, fav INTEGER NOT NULL DEFAULT 0, myanswer INTEGER NOT NULL DEFAULT -1);
CREATE TABLE exam3 (id INTEGER PRIMARY KEY, quesid INTEGER NOT NULL DEFAULT 0, mode INTEGER NOT NULL, modename TEXT, topquestion TEXT, question TEXT, qa TEXT, qb TEXT, qc TEXT, qd TEXT, answer INTEGER NOT NULL DEFAULT 0, answer2 TEXT, explan TEXT, zhangjie INTEGER, bankid INTEGER, fav INTEGER NOT NULL DEFAULT 0, myanswer INTEGER NOT NULL DEFAULT -1);
CREATE TABLE mianshi (id INTEGER PRIMARY KEY, quesid INTEGER NOT NULL DEFAULT 0, mode INTEGER NOT NULL, modename TEXT, topquestion TEXT, question TEXT, qa TEXT, qb TEXT, qc TEXT, qd TEXT, answer INTEGER NOT NULL DEFAULT 0, answer2 TEXT, explan TEXT, zhangjie INTEGER, bankid INTEGER, fav INTEGER NOT NULL DEFAULT 0, myanswer INTEGER NOT NULL DEFAULT -1);
-- Chapter tree: per paper k, roots titleid 2k-1 (bankid 10+k) and 2k (bankid 13+k); groups have fatherclassid=titleid,
-- children fatherclassid=<group classid>; haschild 1 expands the group instead of opening it.
CREATE TABLE class (id INTEGER PRIMARY KEY, classid INTEGER NOT NULL, fatherclassid INTEGER NOT NULL, titleid INTEGER, bankid INTEGER, num INTEGER NOT NULL DEFAULT 0, haschild INTEGER NOT NULL DEFAULT 0, title TEXT);
CREATE TABLE mianshiclass (id INTEGER PRIMARY KEY, classid INTEGER NOT NULL, fatherclassid INTEGER NOT NULL, bankid INTEGER, num INTEGER NOT NULL DEFAULT 0, haschild INTEGER NOT NULL DEFAULT 0, title TEXT);
-- Past papers: rows with fatherclassid<>0 are listed (tab 2); those under 1772 also by Page_ShenLun.
CREATE TABLE zhenticlass (id INTEGER PRIMARY KEY, classid INTEGER NOT NULL, fatherclassid INTEGER NOT NULL, sortid INTEGER, bankid INTEGER, num INTEGER NOT NULL DEFAULT 0, title TEXT);
-- Intensive practice: chapter%100 picks the filter (12 mode 1, 13 mode 2, 14 mode 3, 15 mode 4, 16 case material).
CREATE TABLE qianghua1 (chapter INTEGER NOT NULL, title TEXT, size INTEGER NOT NULL DEFAULT 0);
CREATE TABLE qianghua2 (chapter INTEGER NOT NULL, title TEXT, size INTEGER NOT NULL DEFAULT 0);
CREATE TABLE qianghua3 (chapter INTEGER NOT NULL, title TEXT, size INTEGER NOT NULL DEFAULT 0);
CREATE TABLE qianghua4 (chapter INTEGER NOT NULL, title TEXT, size INTEGER NOT NULL DEFAULT 0);
CREATE TABLE qianghua5 (chapter INTEGER NOT NULL, title TEXT, size INTEGER NOT NULL DEFAULT 0);
-- Case groups of the mock exam (exam rows sharing one quesid and one topquestion).
CREATE TABLE fenxiid (quesid INTEGER NOT NULL, bankid INTEGER NOT NULL);
-- Saved pager positions; the app only updates them, so every key it uses has a row.
CREATE TABLE save3 (zhangjieid INTEGER NOT NULL, bankid INTEGER NOT NULL, pageid INTEGER NOT NULL DEFAULT 0);
CREATE TABLE examresult3 (class INTEGER, score INTEGER, time TEXT, datetime TEXT);

CREATE TEMP TABLE m (m INTEGER, name TEXT, short TEXT);
INSERT INTO m VALUES (1,'单项选择题','单选题'),(2,'判断题','判断题'),(3,'多项选择题','多选题'),(4,'不定项选择题','不定项选择题'),(5,'案例分析题','案例分析题');
-- Answer of the n-th question (1-6) of each mode.
CREATE TEMP TABLE ans AS WITH RECURSIVE n(n) AS (VALUES(1) UNION ALL SELECT n+1 FROM n WHERE n<6)
 SELECT m, n, CASE m WHEN 1 THEN (n-1)%4+1 WHEN 2 THEN (n-1)%2+1 WHEN 3 THEN CAST(substr('134 12  234 1234 13 24  ',n*4-3,4) AS INTEGER)
 WHEN 4 THEN CAST(substr('2   13  124 3   123414  ',n*4-3,4) AS INTEGER) ELSE 0 END AS a FROM m, n;
-- Leaves of the chapter tree: per root T, child classes T*100+11, T*100+12 (of group T*100+1) and group T*100+2.
CREATE TEMP TABLE leaf AS WITH k(k) AS (VALUES(1),(2),(3)), r(r) AS (VALUES(0),(1)), l(l) AS (VALUES(1),(2),(3))
 SELECT k, r, l, (2*k-1+r)*100 + CASE l WHEN 3 THEN 2 ELSE 10+l END AS classid, CASE r WHEN 0 THEN 10+k ELSE 13+k END AS bankid,
 '试卷'||substr('一二三',k,1) AS paper FROM k, r, l;

INSERT INTO class (classid, fatherclassid, titleid, bankid, haschild, title)
 SELECT DISTINCT classid/100*100+CASE l WHEN 3 THEN 2 ELSE 1 END, classid/100, classid/100, bankid, l<3,
  CASE WHEN l<3 THEN '第'||substr('一三',r+1,1)||'章' ELSE '第'||substr('二四',r+1,1)||'章' END FROM leaf ORDER BY k, r, l;
INSERT INTO class (classid, fatherclassid, titleid, bankid, title)
 SELECT classid, classid/100*100+1, classid/100, bankid, '第'||substr('一二',l,1)||'节' FROM leaf WHERE l<3 ORDER BY k, r, l;

-- Questions of modes 1-5 in every leaf chapter.
INSERT INTO exam (mode, modename, question, qa, qb, qc, qd, answer, answer2, explan, zhangjie, bankid)
 SELECT m, name, q, o||'A', o||'B', o||'C', o||'D', a, CASE m WHEN 5 THEN '参考答案：'||q||' 的参考答案（占位文本）。' END, '解析：'||q||' 的解析。', classid, bankid
 FROM (SELECT leaf.*, m.m, m.name, ans.a, leaf.paper||' '||m.short||' '||(r*3+l) AS q, CASE WHEN m.m IN (1,3,4) THEN '选项' END AS o
  FROM leaf JOIN m JOIN ans ON ans.m=m.m AND ans.n=r*3+l) ORDER BY k, r, l, m;
UPDATE exam SET question=question||'<img src="http://update-server.example/img/q1.png">' WHERE id=1;
-- Case groups (mock exam and qianghua chapter xx16): per paper and root, three questions sharing one material.
INSERT INTO exam (quesid, mode, modename, topquestion, question, qa, qb, qc, qd, answer, explan, zhangjie, bankid)
 SELECT k*10+r+1, m, name, paper||' 案例材料 '||(r+1)||'：（占位材料文本）', q, o||'A', o||'B', o||'C', o||'D', a, '解析：'||q||' 的解析。', classid, bankid
 FROM (SELECT leaf.*, m.m, m.name, ans.a, paper||' 材料'||(r+1)||' '||m.short AS q, CASE WHEN m.m<>2 THEN '选项' END AS o
  FROM leaf JOIN m JOIN ans ON ans.m=m.m AND ans.n=r+1 WHERE l=3 AND m.m IN (1,2,4)) ORDER BY k, r, m;
INSERT INTO fenxiid SELECT DISTINCT quesid, bankid FROM exam WHERE quesid<>0;

-- mianshiclass (fatherclassid 7, bankid 500546): group 701 with children 711, 712; group 702 without.
INSERT INTO mianshiclass (classid, fatherclassid, bankid, haschild, title) VALUES
 (701,7,500546,1,'专题一'),(702,7,500546,0,'专题二'),(711,701,500546,0,'专题一 第一节'),(712,701,500546,0,'专题一 第二节');
INSERT INTO exam (mode, modename, question, qa, qb, qc, qd, answer, answer2, explan, zhangjie, bankid)
 SELECT m, name, q, o||'A', o||'B', o||'C', o||'D', CASE m WHEN 1 THEN 2 ELSE 0 END, CASE m WHEN 5 THEN '参考答案：'||q||' 的参考答案（占位文本）。' END, '解析：'||q||' 的解析。', classid, 500546
 FROM (SELECT classid, m, name, title||' '||short AS q, CASE m WHEN 1 THEN '选项' END AS o FROM mianshiclass JOIN m WHERE haschild=0 AND m IN (1,5)) ORDER BY classid, m;

-- Past papers: two sets per paper under 1772, each with modes 1-5.
INSERT INTO zhenticlass (classid, fatherclassid, sortid, bankid, title) VALUES (1772,0,0,0,'历年真题');
INSERT INTO zhenticlass (classid, fatherclassid, sortid, bankid, title)
 SELECT 1772+(k-1)*2+r+1, 1772, (k-1)*2+r+1, bankid, paper||' 真题 第'||(r+1)||'套' FROM leaf WHERE l=1 ORDER BY k, r;
INSERT INTO zhenti (id, mode, modename, question, qa, qb, qc, qd, answer, answer2, explan, zhangjie, bankid)
 SELECT 1000+(z.sortid-1)*5+m.m, m.m, m.name, q, o||'A', o||'B', o||'C', o||'D', a, CASE m.m WHEN 5 THEN '参考答案：'||q||' 的参考答案（占位文本）。' END, '解析：'||q||' 的解析。', classid, bankid
 FROM (SELECT zhenticlass.*, title||' '||short AS q, m, name, CASE WHEN m IN (1,3,4) THEN '选项' END AS o FROM zhenticlass JOIN m WHERE fatherclassid=1772) z
 JOIN m ON m.m=z.m JOIN ans ON ans.m=z.m AND ans.n=z.sortid;

UPDATE class SET num = CASE haschild WHEN 1 THEN (SELECT count(*) FROM exam JOIN class c ON zhangjie=c.classid AND exam.bankid=c.bankid WHERE c.fatherclassid=class.classid)
 ELSE (SELECT count(*) FROM exam WHERE zhangjie=class.classid AND bankid=class.bankid) END;
UPDATE mianshiclass SET num = CASE haschild WHEN 1 THEN (SELECT count(*) FROM exam JOIN mianshiclass c ON zhangjie=c.classid AND exam.bankid=c.bankid WHERE c.fatherclassid=mianshiclass.classid)
 ELSE (SELECT count(*) FROM exam WHERE zhangjie=mianshiclass.classid AND bankid=mianshiclass.bankid) END;
UPDATE zhenticlass SET num = (SELECT count(*) FROM zhenti WHERE zhangjie=zhenticlass.classid);

-- qianghua<k> for papers 1-3 (Page_Qianghua3 adds 0/200/300 to chapter); 4 and 5 are opened by no caller.
CREATE TEMP TABLE qh AS WITH k(k) AS (VALUES(1),(2),(3)) SELECT k, 11+m AS chapter, CASE m WHEN 5 THEN '材料分析题' ELSE short END||'强化练习' AS title,
 (SELECT count(*) FROM exam WHERE bankid IN (10+k,13+k) AND CASE m WHEN 5 THEN topquestion IS NOT NULL ELSE mode=m END) AS size FROM k, m;
INSERT INTO qianghua1 SELECT chapter, title, size FROM qh WHERE k=1 ORDER BY chapter;
INSERT INTO qianghua2 SELECT chapter, title, size FROM qh WHERE k=2 ORDER BY chapter;
INSERT INTO qianghua3 SELECT chapter, title, size FROM qh WHERE k=3 ORDER BY chapter;

-- save3 keys: random practice and mock exam (0,0); sequential pages k*100+i (7/8/8 pages); qianghua chapters;
-- chapter classes with their bankid; past papers with their bankid (tab 2) and with 0 (Page_ShenLun); mianshiclass.
INSERT INTO save3 (zhangjieid, bankid) VALUES (0,0);
INSERT INTO save3 (zhangjieid, bankid) WITH RECURSIVE i(i) AS (VALUES(0) UNION ALL SELECT i+1 FROM i WHERE i<7), k(k) AS (VALUES(1),(2),(3))
 SELECT k*100+i, 0 FROM k, i WHERE i < CASE k WHEN 1 THEN 7 ELSE 8 END ORDER BY k, i;
INSERT INTO save3 (zhangjieid, bankid) SELECT chapter+CASE k WHEN 1 THEN 0 ELSE k*100 END, 0 FROM qh ORDER BY k, chapter;
INSERT INTO save3 (zhangjieid, bankid) SELECT classid, bankid FROM class ORDER BY id;
INSERT INTO save3 (zhangjieid, bankid) SELECT classid, bankid FROM zhenticlass WHERE fatherclassid<>0 UNION ALL SELECT classid, 0 FROM zhenticlass WHERE fatherclassid=1772;
INSERT INTO save3 (zhangjieid, bankid) SELECT classid, bankid FROM mianshiclass ORDER BY id;
